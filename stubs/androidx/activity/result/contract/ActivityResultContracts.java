// Stand-in for AndroidX's ActivityResultContracts.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public final class ActivityResultContracts {

    private ActivityResultContracts() {
    }

    /** Starts the given intent; the result is the activity's result code. */
    public static final class StartActivityForResult extends ActivityResultContract {

        @Override
        public Intent createIntent(Context context, Object input) {
            return (Intent) input;
        }

        @Override
        public Object parseResult(int resultCode, Intent intent) {
            // AndroidX returns an ActivityResult that also holds the data intent; only the code is
            // returned here.
            return resultCode;
        }
    }
}
