// Stand-in for ConstraintLayout's Pools.SimplePool: a pool with a fixed number of slots.
package solver;

public final class FixedBuffer {
    public final Object[] slots;

    // kind is not read: only the pool is needed here.
    public FixedBuffer(int capacity, int kind) {
        // Unlike SimplePool, which throws on a capacity of zero or less, this stub accepts zero.
        this.slots = new Object[capacity];
    }
}
