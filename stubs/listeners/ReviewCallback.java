// Stand-in for the review flow's listener: logs the outcome of the review request.
package listeners;

import android.app.Activity;
import android.util.Log;

import inappreview.ReviewManager;
import tasks.OnCompleteListener;
import tasks.Task;

public final class ReviewCallback implements OnCompleteListener {
    public static final String TAG = "InAppReview";
    public final ReviewManager manager;
    public final int kind;
    public final Activity activity;

    public ReviewCallback(ReviewManager manager, int kind, Activity activity) {
        this.manager = manager;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.i(TAG, "review info received for " + activity.getLocalClassName());
        } else {
            Log.w(TAG, "review request failed", task.getException());
        }
    }
}
