// Stand-in for AndroidX legacy's WakefulBroadcastReceiver, as the measurement service uses it:
// completing a wakeful intent releases the wake lock held for it.
package androidx.legacy.content;

import android.content.Intent;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;

public final class WakefulBroadcastReceiver {
    public static final String EXTRA_WAKE_LOCK_ID = "androidx.contentpager.content.wakelockid";
    /** The wake locks held for intents still being handled, by the id each intent carries. */
    public static final Map<Integer, PowerManager.WakeLock> activeWakeLocks = new HashMap<>();

    private WakefulBroadcastReceiver() {
    }

    /**
     * AndroidX returns whether a lock was found; nothing is returned here.
     */
    public static void completeWakefulIntent(Intent intent) {
        int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
        synchronized (activeWakeLocks) {
            PowerManager.WakeLock lock = activeWakeLocks.remove(id);
            if (lock != null) {
                lock.release();
            }
        }
    }
}
