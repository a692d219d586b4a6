// Stand-in for the reactive library's bridge from a Play services Task to an emitter: a success
// with a result reaches onSuccess, a null result (a Task<Void>) onComplete, a failure onError.
package listeners;

import disposables.Disposable;
import disposal.DisposableHelper;
import reactive.impl.SafeEmitter;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;

public final class EmitterListener implements OnSuccessListener, OnFailureListener {
    public final SafeEmitter emitter;

    public EmitterListener(SafeEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object result) {
        if (result == null) {
            emitter.onComplete();
            return;
        }
        // SafeEmitter has no onSuccess: the value takes its one terminal event as onComplete does.
        Disposable held = emitter.getAndSet(DisposableHelper.DISPOSED);
        if (held != DisposableHelper.DISPOSED) {
            try {
                emitter.downstream.onSuccess(result);
            } finally {
                if (held != null) {
                    held.dispose();
                }
            }
        }
    }

    @Override
    public void onFailure(Exception exception) {
        emitter.onError(exception);
    }
}
