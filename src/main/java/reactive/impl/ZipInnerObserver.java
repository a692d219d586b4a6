/*
 * Observer for one zipped source. It writes its value into its own slot of the shared array and
 * counts the coordinator down, and the source that brings the count to zero runs the zipper and
 * emits the result. An error or an empty completion from any source ends the whole zip at once.
 */
package reactive.impl;

import java.util.concurrent.atomic.AtomicReference;

import app.util2.AppUtils;
import disposables.Disposable;
import disposal.DisposableHelper;
import errors.Exceptions;
import helpers.ObjectHelper;
import streams.Observer;

public final class ZipInnerObserver extends AtomicReference<Disposable> implements Observer {

    public final ZipCoordinator parent;
    public final int index;

    public ZipInnerObserver(ZipCoordinator parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.set(this, d);
    }

    @Override
    public void onSuccess(Object value) {
        ZipCoordinator parent = this.parent;
        Observer observer = parent.downstream;
        int index = this.index;
        Object[] a = parent.values;
        a[index] = value;
        // With two sources, the count goes from 2 to 1 on the first value and from 1 to 0 on the
        // second, which alone triggers the zipper. After a dispose or an early end the count is
        // already 0, so it goes negative and nothing is emitted.
        if (parent.decrementAndGet() == 0) {
            Object v;

            try {
                v = parent.zipper.apply(a);
                ObjectHelper.requireNonNull(v, "The zipper returned a null value");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                observer.onError(ex);
                return;
            }

            observer.onSuccess(v);
        }
    }

    @Override
    public void onError(Throwable e) {
        ZipCoordinator parent = this.parent;
        // Only the first terminal signal wins the swap to 0. It disposes the other inners and then
        // signals downstream; later errors go to the global handler.
        if (parent.getAndSet(0) > 0) {
            parent.disposeAll(index);
            parent.downstream.onError(e);
        } else {
            AppUtils.reportUncaught(e);
        }
    }

    @Override
    public void onComplete() {
        ZipCoordinator parent = this.parent;
        if (parent.getAndSet(0) > 0) {
            parent.disposeAll(index);
            parent.downstream.onComplete();
        }
    }
}
