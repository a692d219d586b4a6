// Stand-in for the ad SDK's client configuration.
package config;

import com.google.android.gms.internal.ads.AdFlagDefinitions;

public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final AdFlagDefinitions flags = new AdFlagDefinitions();
}
