// Stand-in for the ad SDK's client configuration.
package config;

import com.google.android.gms.internal.ads.ef_2;

public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final ef_2 flags = new ef_2();
}
