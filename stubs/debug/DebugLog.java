// Stand-in for the layout library's debug log of measured sizes.
package debug;

import android.util.Log;

public final class DebugLog {
    public static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log(String label, int width, int height) {
        Log.d(TAG, label + " (" + width + "," + height + ")");
    }
}
