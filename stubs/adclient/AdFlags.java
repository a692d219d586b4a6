// Stand-in for the ad SDK's flag access.
package adclient;

import com.google.android.gms.internal.ads.ef_2;

public final class AdFlags {
    public static final AdFlags instance = new AdFlags();

    public final ef_2 flagReader = new ef_2();
}
