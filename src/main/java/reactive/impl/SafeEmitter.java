/*
 * The DISPOSED marker in the atomic reference doubles as the done flag. The first terminal call
 * swaps it in with getAndSet, and dispose() sets it too, so either one makes later terminal calls
 * do nothing downstream.
 */
package reactive.impl;

import java.util.concurrent.atomic.AtomicReference;

import app.util2.AppUtils;
import disposables.Disposable;
import disposal.DisposableHelper;
import streams.Emitter;
import streams.Observer;

/** Delivers at most one terminal event and disposes the held resource afterwards. */
public final class SafeEmitter extends AtomicReference<Disposable> implements Emitter, Disposable {

    public final Observer downstream;

    public SafeEmitter(Observer downstream) {
        this.downstream = downstream;
    }

    public void onComplete() {
        DisposableHelper set = DisposableHelper.DISPOSED;
        Disposable upstream = get();
        // The plain get() skips the atomic swap when already finished; getAndSet then lets only
        // one of two racing callers through.
        if (upstream != set) {
            upstream = getAndSet(set);
            if (upstream != set) {
                try {
                    downstream.onComplete();
                } finally {
                    // finally disposes the held resource even when downstream throws; null means
                    // no resource was ever set.
                    if (upstream != null) {
                        upstream.dispose();
                    }
                }
            }
        }
    }

    public void onError(Throwable ex) {
        // A null error is replaced by a NullPointerException, so downstream never receives null.
        Throwable e = ex == null ? new NullPointerException(
                "onError called with null. Null values are generally not allowed in 2.x operators and sources.") : ex;
        DisposableHelper set = DisposableHelper.DISPOSED;
        Disposable upstream = get();
        if (upstream != set) {
            upstream = getAndSet(set);
            if (upstream != set) {
                try {
                    downstream.onError(e);
                } finally {
                    if (upstream != null) {
                        upstream.dispose();
                    }
                }
                return;
            }
        }
        // Errors that arrive after termination or disposal go to the global handler instead.
        AppUtils.reportUncaught(ex);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public String toString() {
        return String.format("%s{%s}", SafeEmitter.class.getSimpleName(), super.toString());
    }
}
