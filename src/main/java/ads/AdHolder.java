package ads;

import android.app.Activity;
import android.content.Context;

import app.dispatch.AdRequestBuilder;
import app.wallpaper.AdHolderLoadCallback;
import app.wallpaper.FullScreenCallback;

/**
 * An interstitial shown before an action; the action runs when the ad is dismissed, or at once
 * when there is no ad.
 */
public final class AdHolder {
    public final Object tag;
    public z5.a_2 ad;
    public Runnable action;

    public AdHolder(Object tag) {
        this.tag = tag;
    }

    public void load(Context context, String adUnitId) {
        z5.a_2.load(context, adUnitId, new p5.f_2(new AdRequestBuilder(17)), new AdHolderLoadCallback(this));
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
        Runnable kept = action;
        action = null;
        if (kept != null) {
            kept.run();
        }
    }
}
