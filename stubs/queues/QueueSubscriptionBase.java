// Stand-in for the reactive library's BasicIntQueueSubscription: an int-state subscription that a
// subscriber may fuse with and then drain through poll().
package queues;

import java.util.concurrent.atomic.AtomicInteger;

import disposables.Disposable;
import streams.Subscription;

public abstract class QueueSubscriptionBase extends AtomicInteger implements Subscription, Disposable {

    /** Returns the fusion mode granted for the requested mode bits, 0 for none. */
    public abstract int requestFusion(int mode);

    public abstract boolean isEmpty();

    public abstract Object poll();

    public abstract void clear();

    /** The value is pushed as soon as it arrives, so demand needs no bookkeeping. */
    @Override
    public void request(long count) {
    }

    @Override
    public void cancel() {
        dispose();
    }
}
