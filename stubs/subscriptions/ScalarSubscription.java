// Stand-in for the reactive library's ScalarSubscription: emits its one value and completes on
// the first valid request, unless cancelled before.
package subscriptions;

import java.util.concurrent.atomic.AtomicInteger;

import streams.Subscriber;
import streams.Subscription;

public final class ScalarSubscription<T> extends AtomicInteger implements Subscription {
    public final T value;
    public final Subscriber<? super T> subscriber;

    public ScalarSubscription(T value, Subscriber<? super T> subscriber) {
        this.value = value;
        this.subscriber = subscriber;
    }

    @Override
    public void request(long count) {
        // RxJava reports n <= 0 to its plugins' error handler, not by throwing.
        if (count <= 0) {
            throw new IllegalArgumentException("n > 0 required but it was " + count);
        }
        // 0 waiting, 1 emitted, 2 cancelled
        if (compareAndSet(0, 1)) {
            subscriber.onNext(value);
            if (get() != 2) {
                subscriber.onComplete();
            }
        }
    }

    @Override
    public void cancel() {
        lazySet(2);
    }
}
