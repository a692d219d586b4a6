// Stand-in for the ad SDK's client logger.
package adutil;

import android.util.Log;

public final class AdLogger {

    private AdLogger() {
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
