// Stand-in for the reactive library's MaybeObserver: one value, an error or a completion.
package streams;

import disposables.Disposable;

public interface Observer {
    void onSubscribe(Disposable d);

    void onSuccess(Object value);

    void onError(Throwable error);

    void onComplete();
}
