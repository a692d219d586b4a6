// Stand-in for the reactive library's EmptyDisposable: nothing to dispose, request or cancel.
package disposal;

import disposables.Disposable;
import streams.Subscription;

public enum EmptyDisposable implements Disposable, Subscription {
    INSTANCE;

    @Override
    public void dispose() {
    }

    @Override
    public void request(long count) {
    }

    @Override
    public void cancel() {
    }
}
