package reactive.impl;

import disposables.Disposable;
import disposal.DisposableHelper;
import streams.Observer;

/** Subscribes to the MaybeSource a {@link MultiModeObserver} mapped to, and relays its events. */
public final class InnerMaybeObserver implements Observer {

    public final MultiModeObserver parent;

    public InnerMaybeObserver(MultiModeObserver parent) {
        this.parent = parent;
    }

    /**
     * Any earlier disposable the parent held is replaced by this one.
     */
    @Override
    public void onSubscribe(Disposable d) {
        // Held in the parent's reference, so disposing the parent disposes this source too.
        DisposableHelper.set(parent, d);
    }

    /**
     * Each event goes straight to the parent's downstream, which is cast to Observer on every
     * call, so it must be one.
     */
    @Override
    public void onSuccess(Object value) {
        ((Observer) parent.downstreamObserver).onSuccess(value);
    }

    @Override
    public void onError(Throwable error) {
        ((Observer) parent.downstreamObserver).onError(error);
    }

    @Override
    public void onComplete() {
        ((Observer) parent.downstreamObserver).onComplete();
    }
}
