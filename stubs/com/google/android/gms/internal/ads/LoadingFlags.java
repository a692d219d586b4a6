// Stand-in for the ad SDK's loading flags.
package com.google.android.gms.internal.ads;

public final class LoadingFlags {
    // background loading is allowed
    public static final AdFlag backgroundLoading = new AdFlag(false);

    private LoadingFlags() {
    }
}
