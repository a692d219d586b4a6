/*
 * Creates an update manager for the activity and a listener for its install status. When the
 * status is DOWNLOADED, the listener shows an indefinite snackbar on the coordinator, and its
 * restart action calls completeUpdate. The constructor builds the listener but does not register
 * it.
 */
package updates;

import android.app.Activity;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R;

import appupdate.AppUpdateManagerImpl;
import install.InstallStateListener;
import snackbar.Snackbar;

/**
 * The in-app update of the main screen: once an update is downloaded, a snackbar offers the
 * restart that installs it.
 */
public final class InAppUpdateManager {
    public static final int UPDATE_REQUEST_CODE = 500;

    public final Activity activity;
    public final CoordinatorLayout coordinator;
    public final AppUpdateManagerImpl appUpdateManager;
    public final InstallStateListener installStateListener;

    public InAppUpdateManager(Activity activity, CoordinatorLayout coordinator) {
        this.activity = activity;
        this.coordinator = coordinator;
        this.appUpdateManager = new AppUpdateManagerImpl(activity);
        this.installStateListener = status -> {
            // Every status other than DOWNLOADED is ignored.
            if (status == InstallStateListener.DOWNLOADED) {
                // LENGTH_INDEFINITE keeps the offer on screen until the user acts on it or it is
                // dismissed.
                Snackbar.make(coordinator, activity.getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE)
                        .setAction(activity.getString(R.string.restart), v -> appUpdateManager.completeUpdate())
                        .show();
            }
        };
    }
}
