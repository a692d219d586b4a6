/*
 * Shared stateless source that finishes at once: every subscriber gets a no-op disposable followed
 * by onComplete, and call() returns null.
 */
package reactive.impl;

import disposal.EmptyDisposable;
import fusion.Callable2;
import streams.Observer;
import streams.Source;

public final class EmptySource extends Source implements Callable2 {

    public static final EmptySource INSTANCE = new EmptySource();


    @Override
    public void subscribeActual(Observer observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }

    @Override
    public Object call() {
        return null;
    }
}
