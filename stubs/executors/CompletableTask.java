// Stand-in for Play services' task implementation as Tasks.call completes it: once, with the
// result or the exception.
package executors;

import tasks.TaskResultListener;

public final class CompletableTask extends TaskResultListener {
    public void setException(Exception exception) {
        if (!task.complete(null, exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
