// Stand-in for the ad SDK's adapter wrapper: holds the wrapped adapter.
package com.google.android.gms.internal.ads;

public final class AdapterWrapper {
    public final AdapterSource source;

    public AdapterWrapper(AdapterSource source) {
        this.source = source;
    }
}
