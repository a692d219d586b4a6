// Stand-in for the ad SDK's full-screen ad loader: no ad network here, so a placeholder ad goes to
// the load callback on the main thread.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.dispatch.AdRequestBuilder;
import app.wallpaper.AdLoadCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class FullScreenAdLoader {
    public final String adUnitId;
    public final int format;
    public final AdLoadCallback callback;

    /** format 3 loads an app-open ad (AppOpenAd), any other an interstitial (InterstitialAd). */
    public FullScreenAdLoader(Context context, String adUnitId, AdRequestBuilder request, int format, AdLoadCallback callback) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.callback = callback;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit ID."));
            } else {
                // Every non-empty ad unit ID loads here; no-fill and network errors never happen.
                callback.onAdLoaded(format == 3 ? new AppOpenAd() : new InterstitialAd());
            }
        });
    }
}
