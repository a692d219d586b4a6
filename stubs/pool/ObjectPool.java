// Stand-in for Glide's ModelCache LRU, owned by the given cache.
package pool;

public final class ObjectPool {
    public final Object owner;

    public ObjectPool(Object owner) {
        this.owner = owner;
    }
}
