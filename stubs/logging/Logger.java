// Stand-in for the animation library's logger: warnings go to the Android log.
package logging;

import android.util.Log;

public final class Logger {
    public static final String TAG = "LOTTIE";

    private Logger() {
    }

    public static void warning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
