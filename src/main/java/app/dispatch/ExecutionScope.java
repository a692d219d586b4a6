package app.dispatch;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

/**
 * Runs work on an executor, at most {@code limit} at a time: execute waits for a permit, and the
 * work gives it back when it ends (TaskRunner kind 0), even when it throws.
 */
public final class ExecutionScope implements Executor {
    public final Executor executor;
    public final Semaphore permits;

    public ExecutionScope(Executor executor, int limit) {
        this.executor = executor;
        // limit caps how many commands run at once. With 0, execute blocks until something calls
        // release.
        this.permits = new Semaphore(limit);
    }

    @Override
    public void execute(Runnable command) {
        // Blocks the calling thread, ignoring interrupts, until a permit is free.
        permits.acquireUninterruptibly();
        try {
            executor.execute(new TaskRunner(this, 0, command));
        } catch (RejectedExecutionException e) {
            // A rejected command never runs, so its permit is returned here before the exception
            // is rethrown.
            release();
            throw e;
        }
    }

    public void release() {
        permits.release();
    }
}
