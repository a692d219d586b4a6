/*
 * One full-screen content callback serves two kinds of owner, chosen by kind. Kind 0 clears an
 * AdHolder's ad and logs under its tag; any other kind clears an AppOpenAdManager's ad and asks it
 * to load the next. The owner is cast on each event, so kind and owner type must agree or a
 * ClassCastException is thrown.
 */
package app.wallpaper;

import ads.AdHolder;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
    // kind 0 serves an AdHolder, any other kind an AppOpenAdManager
    public final int kind;
    /**
     * Its runtime type must match kind: AdHolder for 0, AppOpenAdManager for anything else.
     */
    public final Object owner;

    public FullScreenCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                AdHolder adHolder = (AdHolder) owner;
                Log.d((String) adHolder.tag, "onAdDismissedFullScreenContent");
                // The ad is cleared first, so onDismissed already sees the holder without an ad.
                adHolder.ad = null;
                adHolder.onDismissed();
                break;
            default:
                Log.i("showAppOpenAds", " AddOpenAds onAdDismissedFullScreenContent");
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) owner;
                appOpenAdManager.appOpenAd = null;
                // Clearing first matters because loadAd returns early while isAdAvailable is true,
                // so without it no reload would happen.
                appOpenAdManager.loadAd();
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                AdHolder adHolder = (AdHolder) owner;
                Log.d((String) adHolder.tag, "onAdFailedToShowFullScreenContent");
                // Unlike after a dismissal, onDismissed is not called here; the holder only drops
                // its ad.
                adHolder.ad = null;
                break;
            default:
                // As after dismissal, the ad that failed to show is cleared and the next one loaded.
                Log.i("showAppOpenAds", " AddOpenAds onAdFailedToShowFullScreenContent");
                ((AppOpenAdManager) owner).appOpenAd = null;
                ((AppOpenAdManager) owner).loadAd();
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Showing changes no state for either owner; it is only logged.
        switch (this.kind) {
            case 0:
                Log.d((String) ((AdHolder) this.owner).tag, "onAdShowedFullScreenContent");
                break;
            default:
                Log.i("showAppOpenAds", " AddOpenAds onAdShowedFullScreenContent");
                break;
        }
    }
}
