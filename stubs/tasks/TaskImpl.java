// Stand-in for Play services' Task implementation: completes once, then runs each listener on
// its executor; a listener added later runs as soon as it is added.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskImpl extends PendingTask {
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;
    public final List<Runnable> waiting = new ArrayList<>();

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        // Play services throws RuntimeExecutionException here, and CancellationException for a
        // canceled task; this stub wraps the error in IllegalStateException and never checks
        // canceled.
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    /** Completes the task; false when it was already complete. */
    public boolean complete(Object value, Exception error) {
        List<Runnable> runs;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            runs = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable run : runs) {
            run.run();
        }
        return true;
    }

    private Task whenComplete(Executor executor, Runnable listener) {
        Runnable run = () -> executor.execute(listener);
        synchronized (this) {
            if (!complete) {
                waiting.add(run);
                return this;
            }
        }
        run.run();
        return this;
    }

    @Override
    public Task addOnCompleteListener(OnCompleteListener listener) {
        return whenComplete(TaskExecutors.MAIN_THREAD, () -> listener.onComplete(this));
    }

    @Override
    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        return whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
    }

    @Override
    public Task addOnFailureListener(Executor executor, OnFailureListener listener) {
        return whenComplete(executor, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }
}
