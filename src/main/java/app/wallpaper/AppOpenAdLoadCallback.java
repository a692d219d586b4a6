/*
 * Reports app-open ad load results back to an AppOpenAdManager. On success it stores the ad and
 * stamps loadTime, which isAdAvailable later checks against its four-hour window. On failure it
 * clears the stored ad, so isAdAvailable returns false and the next loadAd call requests again.
 */
package app.wallpaper;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenAdLoadCallback extends AdLoadCallback {
    public final AppOpenAdManager owner;

    public AppOpenAdLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.owner = appOpenAdManager;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        AppOpenAd appOpenAd = (AppOpenAd) ad;
        Log.i("showAppOpenAds", " AddOpenAds onAdLoaded");
        AppOpenAdManager appOpenAdManager = this.owner;
        appOpenAdManager.appOpenAd = appOpenAd;
        // The timestamp is taken when the callback runs, in epoch milliseconds, so the age check
        // counts from when the ad arrived.
        appOpenAdManager.loadTime = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("showAppOpenAds", " AddOpenAds onAdFailedToLoad");
        this.owner.appOpenAd = null;
    }
}
