// Stand-in for the ad SDK's interstitial ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import app.wallpaper.AdLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.ads.FullScreenAdLoader;
import com.google.android.gms.internal.ads.PlaceholderAdScreen;

public final class InterstitialAd {
    public final PlaceholderAdScreen screen = new PlaceholderAdScreen();

    /**
     * No main-thread or null-argument checks here, unlike the ad SDK's load.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        new FullScreenAdLoader(context, adUnitId, request.builder, 1, callback).load();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        screen.callback = callback;
    }

    public void show(Activity activity) {
        screen.show(activity);
    }
}
