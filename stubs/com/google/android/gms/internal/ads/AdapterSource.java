// Stand-in for the ad SDK's adapter type that the app wraps.
package com.google.android.gms.internal.ads;

public interface AdapterSource {
}
