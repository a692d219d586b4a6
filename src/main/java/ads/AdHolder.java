/*
 * Wraps one interstitial ad. load requests it with a callback built on this holder. show runs the
 * given action straight away while ad is still null; otherwise it stores the action and shows the
 * ad, whose full-screen callback is built on this holder too.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import app.dispatch.AdRequestBuilder;
import app.wallpaper.AdHolderLoadCallback;
import app.wallpaper.FullScreenCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * An interstitial shown before an action; the action runs when the ad is dismissed, or at once
 * when there is no ad.
 */
public final class AdHolder {
    public final Object tag;
    public InterstitialAd ad;
    public Runnable action;

    public AdHolder(Object tag) {
        this.tag = tag;
    }

    public void load(Context context, String adUnitId) {
        InterstitialAd.load(context, adUnitId, new AdRequest(new AdRequestBuilder(17)), new AdHolderLoadCallback(this));
    }

    public void show(Activity activity, Runnable action) {
        if (ad == null) {
            action.run();
            return;
        }
        this.action = action;
        ad.setFullScreenContentCallback(new FullScreenCallback(0, this));
        ad.show(activity);
    }

    public void onDismissed() {
        // The action is cleared before it runs, so a repeated dismissal call runs nothing and each
        // stored action runs at most once.
        Runnable kept = action;
        action = null;
        if (kept != null) {
            kept.run();
        }
    }
}
