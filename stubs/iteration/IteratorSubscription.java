// Stand-in for the reactive library's IteratorSubscription: hands an Iterator's items to a
// Subscriber. A first request of Long.MAX_VALUE takes the fast path and emits them all here;
// otherwise the source that made it runs the emission loop.
package iteration;

import java.util.Iterator;

import helpers.ObjectHelper;
import streams.Subscriber;
import streams.Subscription;

public final class IteratorSubscription implements Subscription {
    public final Subscriber downstream;
    public final Iterator iterator;
    public volatile boolean fastPath;
    public volatile boolean cancelled;

    public IteratorSubscription(Subscriber downstream, Iterator iterator) {
        this.downstream = downstream;
        this.iterator = iterator;
    }

    @Override
    public void request(long count) {
        // Throws on a count of zero or less, unlike RxJava, which reports it to its error hook and
        // carries on.
        if (count <= 0) {
            throw new IllegalArgumentException("n > 0 required but it was " + count);
        }
        if (count != Long.MAX_VALUE || fastPath) {
            return;
        }
        fastPath = true;
        for (; ; ) {
            if (cancelled) {
                return;
            }
            Object value;
            boolean more;
            try {
                more = iterator.hasNext();
            } catch (Throwable ex) {
                end(ex);
                return;
            }
            if (!more) {
                end(null);
                return;
            }
            try {
                value = ObjectHelper.requireNonNull(iterator.next(), "The iterator returned a null value");
            } catch (Throwable ex) {
                end(ex);
                return;
            }
            downstream.onNext(value);
        }
    }

    // Marks the end as cancelled too, so an emission loop this one ran inside stops.
    private void end(Throwable error) {
        cancelled = true;
        if (error != null) {
            downstream.onError(error);
        } else {
            downstream.onComplete();
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
