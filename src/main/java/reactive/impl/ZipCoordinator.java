/*
 * Shared state for zipping several single-value sources. It holds one ZipInnerObserver and one
 * value slot per source under the same index, plus the zipper that combines the slots. The
 * inherited counter starts at the source count.
 */
package reactive.impl;

import java.util.concurrent.atomic.AtomicInteger;

import disposables.Disposable;
import disposal.DisposableHelper;
import functions.Function;
import streams.Observer;

/** Counts the sources still missing a value; zero or less means finished or disposed. */
public final class ZipCoordinator extends AtomicInteger implements Disposable {

    public final Observer downstream;

    public final ZipInnerObserver[] inners;

    public final Function zipper;

    public final Object[] values;

    public ZipCoordinator(Observer observer, int count, Function zipper) {
        super(count);
        this.downstream = observer;
        this.zipper = zipper;
        ZipInnerObserver[] as = new ZipInnerObserver[count];
        for (int i = 0; i < count; i++) {
            as[i] = new ZipInnerObserver(this, i);
        }
        this.inners = as;
        this.values = new Object[count];
    }

    @Override
    public void dispose() {
        // getAndSet(0) ensures only the first dispose, or the first terminal inner, tears down the
        // inners.
        if (getAndSet(0) > 0) {
            for (ZipInnerObserver inner : inners) {
                DisposableHelper.dispose(inner);
            }
        }
    }

    public boolean isDisposed() {
        return get() <= 0;
    }

    /**
     * Disposes every inner except the one at exclude. For example, with three inners and exclude 1
     * it disposes 0 and 2.
     */
    public void disposeAll(int exclude) {
        ZipInnerObserver[] a = inners;
        int len = a.length;
        for (int i = 0; i < exclude; i++) {
            DisposableHelper.dispose(a[i]);
        }
        for (int i = exclude + 1; i < len; i++) {
            DisposableHelper.dispose(a[i]);
        }
    }
}
