/*
 * Bridges a single-value Observer source to a Subscriber. It either pushes the value through
 * onNext or, once fusion is granted, parks it for poll(). One int state from the base class gates
 * every signal, so a signal that arrives after termination is not passed on.
 */
package reactive.impl;

import app.util2.AppUtils;
import disposables.Disposable;
import disposal.DisposableHelper;
import queues.QueueSubscriptionBase;
import streams.Observer;
import streams.Subscriber;

/**
 * Relays a single value to a {@link Subscriber}. State values: 2 done, 4 disposed,
 * 8 fused and empty, 16 fused with a value ready, 32 value consumed.
 */
public final class FusedQueueSubscriber extends QueueSubscriptionBase implements Observer {

    public final Subscriber downstream;
    public Disposable upstream;
    public Object item;

    public FusedQueueSubscriber(Subscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public void dispose() {
        set(4);
        item = null;
        upstream.dispose();
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(Object value) {
        int state = get();
        // 0x36 covers states 2, 4, 16 and 32. Only the fresh state 0 or the fused-empty state 8
        // lets the value through; a repeated or late value is dropped.
        if ((state & 0x36) == 0) {
            Subscriber downstream = this.downstream;
            if (state == 8) {
                // fused: the value is handed over through poll()
                item = value;
                lazySet(16);
                // Downstream receives onNext(null) as a ready signal and then takes the value from
                // poll().
                value = null;
            } else {
                lazySet(2);
            }
            downstream.onNext(value);
            // Skips onComplete when downstream disposed this during onNext.
            if (get() != 4) {
                downstream.onComplete();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if ((get() & 0x36) != 0) {
            // An error that arrives after termination or disposal cannot go downstream, so it goes
            // to the global handler.
            AppUtils.reportUncaught(e);
        } else {
            lazySet(2);
            downstream.onError(e);
        }
    }

    @Override
    public void onComplete() {
        if ((get() & 0x36) == 0) {
            lazySet(2);
            downstream.onComplete();
        }
    }

    @Override
    public int requestFusion(int mode) {
        // Only mode bit 2 is granted: it moves the state to 8 and returns 2. Any other request
        // gets 0 and no fusion.
        if ((mode & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return get() != 16;
    }

    @Override
    public Object poll() {
        Object v = null;
        if (get() == 16) {
            v = item;
            item = null;
            // State 32 marks the value as taken, so a second poll() returns null and isEmpty stays
            // true.
            lazySet(32);
        }
        return v;
    }

    @Override
    public void clear() {
        lazySet(32);
        item = null;
    }
}
