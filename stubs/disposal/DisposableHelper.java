// Stand-in for the reactive library's DisposableHelper: DISPOSED marks a terminated reference.
package disposal;

import java.util.concurrent.atomic.AtomicReference;

import app.util2.AppUtils;
import disposables.Disposable;

public enum DisposableHelper implements Disposable {
    DISPOSED;

    public static boolean isDisposed(Disposable d) {
        return d == DISPOSED;
    }

    /** Stores d, disposing the one it replaces; d itself is disposed if the field is DISPOSED. */
    public static boolean set(AtomicReference<Disposable> field, Disposable d) {
        for (; ; ) {
            Disposable current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
    }

    /** Swaps in DISPOSED and disposes what was held; false if it was already DISPOSED. */
    public static boolean dispose(AtomicReference<Disposable> field) {
        Disposable current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    /** True only for the first upstream; a second one is disposed and reported. */
    public static boolean validate(Disposable current, Disposable next) {
        if (next == null) {
            AppUtils.reportUncaught(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            // RxJava reports a ProtocolViolationException here; this stub uses a plain
            // IllegalStateException.
            AppUtils.reportUncaught(new IllegalStateException("Disposable already set!"));
            return false;
        }
        return true;
    }

    @Override
    public void dispose() {
    }
}
