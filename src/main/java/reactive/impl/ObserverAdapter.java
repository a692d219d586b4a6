/*
 * Sits between a source and a downstream Observer and forwards success, error and completion
 * unchanged. On subscription it stores the upstream Disposable and hands itself to downstream, so
 * downstream holds this adapter rather than the source.
 */
package reactive.impl;

import disposables.Disposable;
import disposal.DisposableHelper;
import streams.Observer;

/** Relays a SingleSource's events to an Observer; disposing it disposes the source. */
public final class ObserverAdapter implements Observer, Disposable {

    public final Observer downstream;
    public Disposable upstream;

    public ObserverAdapter(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only a subscription that validate accepts is stored and announced downstream.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(Object value) {
        downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable error) {
        downstream.onError(error);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }
}
