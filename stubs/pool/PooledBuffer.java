// Stand-in for Glide's pooled disk-cache write lock.
package pool;

public final class PooledBuffer {
}
