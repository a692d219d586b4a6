// Stand-in for the consent SDK's ConsentInformation: the consent status and whether ads may be
// requested.
package common;

import consentflow.ConsentRequestCoordinator;

public final class ConsentInfo {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    public interface OnUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnUpdateFailureListener {
        void onConsentInfoUpdateFailure(String message);
    }

    public final Object lock = new Object();
    public final ConsentRequestCoordinator requestCoordinator = new ConsentRequestCoordinator(this);
    public boolean updateRequested;
    public volatile int status = UNKNOWN;

    public boolean canRequestAds() {
        return status == NOT_REQUIRED || status == OBTAINED;
    }
}
