// Stand-in for the consent SDK's update request. The consent server is a host that is not here:
// its stand-in answers that consent is not required, and the success listener runs on the main
// thread.
package requests;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import common.ConsentInfo;
import consent.ConsentParams;
import consentflow.ConsentRequestCoordinator;

public final class ConsentRequestTask implements Runnable {
    public final ConsentRequestCoordinator coordinator;
    public final Activity activity;
    public final ConsentParams params;
    public final ConsentInfo.OnUpdateSuccessListener success;
    public final ConsentInfo.OnUpdateFailureListener failure;
    public final int kind;

    public ConsentRequestTask(ConsentRequestCoordinator coordinator, Activity activity, ConsentParams params,
            ConsentInfo.OnUpdateSuccessListener success, ConsentInfo.OnUpdateFailureListener failure, int kind) {
        this.coordinator = coordinator;
        this.activity = activity;
        this.params = params;
        this.success = success;
        this.failure = failure;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Params are ignored and the failure listener never runs, unlike the SDK's.
        coordinator.info.status = ConsentInfo.NOT_REQUIRED;
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }
}
