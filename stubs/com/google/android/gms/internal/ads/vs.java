// Stand-in for the ad SDK's client logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class vs {

    private vs() {
    }

    public static void g(String message) {
        Log.w("Ads", message);
    }
}
