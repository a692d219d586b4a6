package callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.activity.result.contract.ActivityResultContract;

import common.ConsentInfo;
import tasks.OnCompleteListener;
import tasks.Task;

/**
 * Callbacks of the main screen by kind: 0 logs the outcome of the messaging token task, 20 is the
 * contract that requests one permission, 21 logs a consent failure.
 */
public final class IntCallback extends ActivityResultContract implements OnCompleteListener, ConsentInfo.OnUpdateFailureListener {
    public final int kind;

    public IntCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            // getResult is read only after a successful task.
            Log.d("FCM", "token: " + task.getResult());
        } else {
            Log.w("FCM", "Fetching FCM registration token failed", task.getException());
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // input must be a String permission name, or the cast throws ClassCastException. Exactly
        // one permission is requested.
        return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, new String[] {(String) input});
    }

    /** True when the one permission asked for was granted. */
    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // A cancelled result, or one with no intent, counts as denied.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return false;
        }
        int[] grants = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
        // Only the first grant is read, matching the one permission requested; an absent or empty
        // array counts as denied.
        return grants != null && grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onConsentInfoUpdateFailure(String message) {
        Log.w("consent", "consent info update failed: " + message);
    }
}
