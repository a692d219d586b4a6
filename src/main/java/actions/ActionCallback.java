/*
 * Runs when an update-info lookup finishes. If the info reports an update available, it asks the
 * manager's appUpdateManager to start the update flow for the manager's activity under
 * UPDATE_REQUEST_CODE; otherwise it does nothing.
 */
package actions;

import android.content.IntentSender;
import android.util.Log;

import appupdate.AppUpdateInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import updates.InAppUpdateManager;

/**
 * Kind 7: an available update starts the flexible update flow.
 */
public final class ActionCallback implements Function1 {
    public final int kind;
    public final InAppUpdateManager manager;

    public ActionCallback(int kind, InAppUpdateManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public Object invoke(Object result) {
        AppUpdateInfo info = (AppUpdateInfo) result;
        if (info.updateAvailability == AppUpdateInfo.UPDATE_AVAILABLE) {
            try {
                manager.appUpdateManager.startUpdateFlowForResult(info, manager.activity, InAppUpdateManager.UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                // A start that fails is logged and swallowed, so the caller still gets Unit back.
                Log.e("update", "could not start the update flow", e);
            }
        }
        return Unit.INSTANCE;
    }
}
