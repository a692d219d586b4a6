// Stand-in for Play Core's AppUpdateInfo: whether an update is available and the intent that
// starts its flexible flow.
package appupdate;

import android.app.PendingIntent;

public final class AppUpdateInfo {
    public static final int UPDATE_AVAILABLE = 2;
    public final int updateAvailability;
    public final PendingIntent flexibleUpdateIntent;

    public AppUpdateInfo(int updateAvailability, PendingIntent flexibleUpdateIntent) {
        this.updateAvailability = updateAvailability;
        this.flexibleUpdateIntent = flexibleUpdateIntent;
    }
}
