// Stand-in for the ad SDK's interstitial ad.
package z5;

import android.app.Activity;
import android.content.Context;

import app.wallpaper.AdLoadCallback;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.ads.PlaceholderAdScreen;
import com.google.android.gms.internal.ads.cc_2;

public final class a_2 {
    public final PlaceholderAdScreen screen = new PlaceholderAdScreen();

    public static void load(Context context, String adUnitId, p5.f_2 request, AdLoadCallback callback) {
        new cc_2(context, adUnitId, request.a, 1, callback).a();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        screen.x = callback;
    }

    public void show(Activity activity) {
        screen.show(activity);
    }
}
