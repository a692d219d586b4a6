// Stand-in for Play Core's review tasks: kind 0 connects to the review service and then runs the
// request; kind 2 is the request itself, which the Play Store would answer. No Play Store runs
// here, so the request fails with ReviewException(-1).
package playcore;

import review.ReviewException;
import reviewservice.ReviewConnection;
import tasks.TaskCompletionSource;

public final class ConnectTask implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final Object request;
    public final int kind;

    public ConnectTask(Object owner, TaskCompletionSource source, Object request, int kind) {
        this.owner = owner;
        this.source = source;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((ReviewConnection) owner).connect((Runnable) request);
        } else {
            ((TaskCompletionSource) request).onFailure(new ReviewException(-1, 2));
        }
    }
}
