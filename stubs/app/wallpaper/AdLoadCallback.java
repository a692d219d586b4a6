// Stand-in for the ad SDK's AdLoadCallback.
package app.wallpaper;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdLoadCallback {

    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
