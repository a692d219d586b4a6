// Stand-in for the ad SDK's loading flags.
package com.google.android.gms.internal.ads;

public final class dg {
    // background loading is allowed
    public static final af_2 d = new af_2(false);

    private dg() {
    }
}
