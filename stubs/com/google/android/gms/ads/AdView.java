// Stand-in for the ad SDK's banner AdView: no ad network here, so a loaded banner is a plain
// placeholder with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.PlaceholderAdScreen;

public final class AdView extends FrameLayout {
    public AdSize adSize;
    public String adUnitId;
    public AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the ad SDK, which throws IllegalStateException when the ad size or unit ID is unset,
     * this stub checks neither before posting, so a null adSize fails inside the posted task.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LoadAdError error = null;
            if (!MobileAds.initialized) {
                error = new LoadAdError(0, "MobileAds was not initialized.");
            } else if (TextUtils.isEmpty(adUnitId)) {
                error = new LoadAdError(1, "Invalid ad unit ID.");
            } else {
                float density = getResources().getDisplayMetrics().density;
                removeAllViews();
                addView(PlaceholderAdScreen.view(getContext()),
                        new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density), Gravity.CENTER));
            }
            if (listener != null) {
                if (error != null) {
                    listener.onAdFailedToLoad(error);
                } else {
                    listener.onAdLoaded();
                }
            }
        });
    }
}
