/*
 * Reads the first-launch time from preferences and defaults to now, so a missing value gives 0
 * days. toDays truncates, so 36 hours yields 1.
 */
package tracking;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * Days since the first launch.
 */
public final class InstallTracker {

    private InstallTracker() {
    }

    public static long daysSinceInstall(Context context) {
        long now = System.currentTimeMillis();
        long installed = context.getSharedPreferences("install_date", Context.MODE_PRIVATE).getLong("install_date_key", now);
        return TimeUnit.MILLISECONDS.toDays(now - installed);
    }
}
