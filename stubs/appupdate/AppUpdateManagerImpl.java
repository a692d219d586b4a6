// Stand-in for Play Core's AppUpdateManager: its service client, install-state listeners, the
// flexible update flow and the restart that completes a downloaded update.
package appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import errors.InstallException;
import tasks.Task;
import tasks.Tasks;

public final class AppUpdateManagerImpl {
    public final Context context;
    public final AppUpdateService service;
    public final ListenerRegistry listenerRegistry;

    public AppUpdateManagerImpl(Context context) {
        this.context = context.getApplicationContext();
        this.service = new AppUpdateService(this.context);
        this.listenerRegistry = new ListenerRegistry(this.context);
    }

    /**
     * Always takes the flexible flow; Play Core picks the intent for the requested update type.
     */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (info.flexibleUpdateIntent == null) {
            return false;
        }
        activity.startIntentSenderForResult(info.flexibleUpdateIntent.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }

    /** Installing is the Play Store's work, and it is not here. */
    public Task completeUpdate() {
        return Tasks.forException(new InstallException(-9, 1));
    }
}
