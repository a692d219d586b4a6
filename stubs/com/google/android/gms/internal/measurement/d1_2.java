// Stand-in for the measurement service's wakeful-intent completion (WakefulBroadcastReceiver's
// completeWakefulIntent): the intent's work is done, so the wake lock held for it is released.
package com.google.android.gms.internal.measurement;

import android.content.Intent;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;

public final class d1_2 {
    public static final String EXTRA_WAKE_LOCK_ID = "androidx.contentpager.content.wakelockid";
    /** The wake locks held for intents still being handled, by the id each intent carries. */
    public static final Map<Integer, PowerManager.WakeLock> activeWakeLocks = new HashMap<>();

    private d1_2() {
    }

    public static void a(Intent intent) {
        int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
        synchronized (activeWakeLocks) {
            PowerManager.WakeLock lock = activeWakeLocks.remove(id);
            if (lock != null) {
                lock.release();
            }
        }
    }
}
