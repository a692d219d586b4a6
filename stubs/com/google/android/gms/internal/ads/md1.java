// Stand-in for the ad SDK's checks.
package com.google.android.gms.internal.ads;

public final class md1 {

    private md1() {
    }

    public static Object z(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
