// Stand-in for Play Core's listener that forgets a review request once its task is complete.
package callbacks;

import reviewservice.ReviewConnection;
import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskCompletionSource;

public final class ConnectionCallback implements OnCompleteListener {
    public final ReviewConnection connection;
    public final TaskCompletionSource source;
    public final int kind;

    public ConnectionCallback(ReviewConnection connection, TaskCompletionSource source, int kind) {
        this.connection = connection;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        synchronized (connection.lock) {
            connection.pendingSources.remove(source);
        }
    }
}
