package app.wallpaper;

import ads.AdHolder;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
    // kind 0 serves an AdHolder, any other kind an AppOpenAdManager
    public final int kind;
    public final Object owner;

    public FullScreenCallback(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                AdHolder adHolder = (AdHolder) obj;
                Log.d((String) adHolder.tag, "onAdDismissedFullScreenContent");
                // Cleared before onDismissed, so that handler already sees the holder with no ad.
                adHolder.ad = null;
                adHolder.onDismissed();
                break;
            default:
                Log.i("showAppOpenAds", " AddOpenAds onAdDismissedFullScreenContent");
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) obj;
                // This must be cleared first. loadAd returns early while isAdAvailable is true, so
                // a kept ad would block the reload.
                appOpenAdManager.appOpenAd = null;
                appOpenAdManager.loadAd();
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                AdHolder adHolder = (AdHolder) obj;
                Log.d((String) adHolder.tag, "onAdFailedToShowFullScreenContent");
                adHolder.ad = null;
                break;
            default:
                // The app-open ad is kept after a failed show. Only dismissal clears it and
                // reloads.
                Log.i("showAppOpenAds", " AddOpenAds onAdFailedToShowFullScreenContent");
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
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
