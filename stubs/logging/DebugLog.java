// Stand-in for Firebase's logging helpers: the transport runtime's tags and In-App Messaging's
// info log.
package logging;

import android.util.Log;

public final class DebugLog {
    public static final String FIAM_TAG = "FIAM.Headless";

    private DebugLog() {
    }

    public static String tag(String name) {
        return "TRuntime." + name;
    }

    public static void i(String message) {
        if (Log.isLoggable(FIAM_TAG, Log.INFO)) {
            Log.i(FIAM_TAG, message);
        }
    }
}
