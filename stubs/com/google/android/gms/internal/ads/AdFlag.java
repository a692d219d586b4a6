// Stand-in for the ad SDK's flag: a setting with its value (the server never changes it here).
package com.google.android.gms.internal.ads;

public final class AdFlag {
    public Object value;

    public AdFlag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
