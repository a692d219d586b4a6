// Stand-in for Play services' TaskCompletionSource as its internals use it: its task completes
// once, through setResult/setException or as a success and failure listener of other work.
package tasks;

public class TaskResultListener implements OnSuccessListener, OnFailureListener {
    public final TaskImpl task = new TaskImpl();

    public void setResult(Object result) {
        if (!task.complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    @Override
    public void onSuccess(Object result) {
        task.complete(result, null);
    }

    @Override
    public void onFailure(Exception exception) {
        task.complete(null, exception);
    }
}
