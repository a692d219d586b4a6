/*
 * Receives the outcome of an interstitial load for one AdHolder. A loaded ad is cast to
 * InterstitialAd and stored in the holder, and a failure clears the holder's ad; both events log
 * under the holder's tag.
 */
package app.wallpaper;

import ads.AdHolder;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdHolderLoadCallback extends AdLoadCallback {
    public final AdHolder holder;

    public AdHolderLoadCallback(AdHolder adHolder) {
        this.holder = adHolder;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        InterstitialAd loadedAd = (InterstitialAd) ad;
        AdHolder adHolder = this.holder;
        Log.d((String) adHolder.tag, "onAdLoaded");
        adHolder.ad = loadedAd;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdHolder adHolder = this.holder;
        Log.d((String) adHolder.tag, "onAdFailedToLoad");
        adHolder.ad = null;
    }
}
