// Stand-in for kotlinx.coroutines' Channel as an actor uses it: trySend (named receive here) and
// the queue its loop takes from.
package channels;

import java.util.ArrayDeque;

import kotlin.Unit;

public final class ChannelReceiver {
    public final int capacity;
    public final ArrayDeque<Object> queue = new ArrayDeque<>();
    public boolean closed;
    public Throwable cause;

    public ChannelReceiver(int capacity) {
        this.capacity = capacity;
    }

    /** Never suspends: Unit once queued, a ChannelClosed when closed, a ChannelValue when full. */
    public synchronized Object receive(Object element) {
        if (closed) {
            return new ChannelClosed(cause);
        }
        if (queue.size() >= capacity) {
            return new ChannelValue();
        }
        queue.add(element);
        return Unit.INSTANCE;
    }

    public synchronized Object poll() {
        return queue.poll();
    }
}
