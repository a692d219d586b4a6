// Stand-in for the ad SDK's app-open ad.
package com.google.android.gms.ads.appopen;

import android.app.Activity;

import com.google.android.gms.internal.ads.PlaceholderAdScreen;

public final class AppOpenAd {
    // screen.callback is the ad's full-screen content callback
    public final PlaceholderAdScreen screen = new PlaceholderAdScreen();

    public void show(Activity activity) {
        screen.show(activity);
    }
}
