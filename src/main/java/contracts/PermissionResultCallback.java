/*
 * Logs whether the notification permission was granted; the result is joined into the message by
 * string concatenation, so a null result prints as "null".
 */
package contracts;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the answer to the notification permission request.
 */
public final class PermissionResultCallback implements ActivityResultCallback {
    public final int kind;

    public PermissionResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object granted) {
        Log.i("permission", "notification permission granted: " + granted);
    }
}
