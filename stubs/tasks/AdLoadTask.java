// Stand-in for the ad SDK's background app-open load.
package tasks;

import android.content.Context;

import app.wallpaper.AdLoadCallback;

import com.google.android.gms.internal.ads.cc_2;

public final class AdLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final p5.f_2 request;
    public final AdLoadCallback callback;

    public AdLoadTask(Context context, String adUnitId, p5.f_2 request, AdLoadCallback callback, int kind, int extra) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new cc_2(context, adUnitId, request.a, 3, callback).a();
    }
}
