// Stand-in for the ad SDK's flag access.
package adclient;

import com.google.android.gms.internal.ads.AdFlagDefinitions;

public final class AdFlags {
    public static final AdFlags instance = new AdFlags();

    public final AdFlagDefinitions flagReader = new AdFlagDefinitions();
}
