// Stand-in for the ad SDK's flag: a setting with its value (the server never changes it here).
package com.google.android.gms.internal.ads;

public final class af_2 {
    public Object value;

    public af_2(Object value) {
        this.value = value;
    }

    public Object k() {
        return value;
    }
}
