/*
 * Observer that either ends in user callbacks or chains into a second single-value source. In mode
 * 0 the first terminal signal marks the reference as disposed before running its callback, and
 * callback failures go to the global handler. In mode 1 each value is mapped to a MaybeSource,
 * which is subscribed with an InnerMaybeObserver unless this observer was disposed first; errors
 * and completion go straight downstream.
 */
package reactive.impl;

import java.util.concurrent.atomic.AtomicReference;

import app.util2.AppUtils;
import disposables.Disposable;
import disposal.DisposableHelper;
import errors.Exceptions;
import exceptions.CompositeException;
import functions.Action;
import functions.Consumer;
import functions.Function;
import helpers.ObjectHelper;
import streams.MaybeSource;
import streams.Observer;
import streams.Source;

/**
 * Mode 0 hands the terminal events to callbacks; mode 1 maps each value to a {@link MaybeSource}
 * and subscribes to it.
 */
public final class MultiModeObserver extends AtomicReference<Disposable> implements Observer, Disposable {

    public final int mode;
    /**
     * Mode 0: the success Consumer; mode 1: the downstream Observer.
     */
    public final Object downstreamObserver;
    /**
     * Mode 0: the error Consumer; mode 1: the mapping Function.
     */
    public final Object consumer;
    /**
     * Mode 0: the completion Action; mode 1: the upstream Disposable, null until onSubscribe.
     */
    public Object upstreamDisposable;

    public MultiModeObserver() {
        this.mode = 0;
        this.downstreamObserver = ObjectHelper.EMPTY_CONSUMER;
        this.consumer = ObjectHelper.ERROR_CONSUMER;
        this.upstreamDisposable = ObjectHelper.EMPTY_ACTION;
    }

    public MultiModeObserver(Observer downstreamObserver, Function consumer) {
        mode = 1;
        this.downstreamObserver = downstreamObserver;
        this.consumer = consumer;
    }

    @Override
    public void dispose() {
        switch (mode) {
            case 0:
                DisposableHelper.dispose(this);
                break;


            default:

                // Mode 1 disposes whatever the inherited reference holds, then the upstream.
                DisposableHelper.dispose(this);
                ((Disposable) upstreamDisposable).dispose();
                break;
        }
    }

    public boolean isDisposed() {
        switch (mode) {
            case 0:

                return DisposableHelper.isDisposed(get());


            default:
                return DisposableHelper.isDisposed(get());
        }

    }

    @Override
    public void onSubscribe(Disposable d) {
        switch (mode) {
            case 0:

                // Stores the upstream in this reference so dispose() can cancel it.
                DisposableHelper.set(this, d);
                break;


            default:


                // validate accepts d only when no upstream is held yet. On success, downstream
                // receives this observer as its disposable.
                if (DisposableHelper.validate((Disposable) upstreamDisposable, d)) {
                    upstreamDisposable = d;
                    ((Observer) downstreamObserver).onSubscribe(this);
                }
        }
    }

    @Override
    public void onSuccess(Object t) {
        switch (mode) {
            case 0:
                Consumer onSuccess = (Consumer) downstreamObserver;


                // lazySet replaces the held upstream with DISPOSED without disposing it.
                // isDisposed is therefore already true when the callback runs.
                lazySet(DisposableHelper.DISPOSED);
                try {
                    onSuccess.accept(t);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    AppUtils.reportUncaught(ex);
                }


                break;


            default:


                MaybeSource s;

                try {
                    Object next = ((Function) consumer).apply(t);
                    ObjectHelper.requireNonNull(next, "The mapper returned a null MaybeSource");
                    s = (MaybeSource) next;
                } catch (Exception ex) {
                    // A mapper failure, including a null result, goes downstream as onError and
                    // nothing is subscribed.
                    Exceptions.throwIfFatal(ex);
                    ((Observer) downstreamObserver).onError(ex);
                    return;
                }

                // Skips the inner subscription when this observer was disposed before the value
                // arrived or during the mapper call.
                if (!isDisposed()) {


                    InnerMaybeObserver inner = new InnerMaybeObserver(this);


                    ((Source) s).subscribe(inner);


                }
        }
    }

    @Override
    public void onError(Throwable t) {
        switch (mode) {
            case 0:
                Consumer action = (Consumer) consumer;


                lazySet(DisposableHelper.DISPOSED);
                try {
                    action.accept(t);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // The original error and the callback's failure are reported together in one
                    // CompositeException.
                    AppUtils.reportUncaught(new CompositeException(t, ex));
                }


                break;


            default:
                ((Observer) downstreamObserver).onError(t);
                break;
        }
    }

    @Override
    public void onComplete() {
        switch (mode) {
            case 0:
                Action action = (Action) upstreamDisposable;


                lazySet(DisposableHelper.DISPOSED);
                try {
                    action.run();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    AppUtils.reportUncaught(ex);
                }


                break;


            default:
                ((Observer) downstreamObserver).onComplete();
                break;

        }
    }
}
