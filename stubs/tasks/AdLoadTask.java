// Stand-in for the ad SDK's background app-open load.
package tasks;

import android.content.Context;

import app.wallpaper.AdLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.FullScreenAdLoader;

public final class AdLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final AdLoadCallback callback;

    public AdLoadTask(Context context, String adUnitId, AdRequest request, AdLoadCallback callback, int kind, int extra) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new FullScreenAdLoader(context, adUnitId, request.builder, 3, callback).load();
    }
}
