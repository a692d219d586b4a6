/*
 * Runs as a Kotlin suspend lambda of arity two. invoke builds a fresh instance bound to the same
 * activity through create, then calls invokeSuspend. invokeSuspend does all its work in one step
 * and never suspends. It initializes the Mobile Ads SDK, builds a banner AdView, and places it in
 * the activity's ad container. It then asks the application's interstitial holder to load its
 * unit. The banner's listener reports the load result back through the activity's static
 * setAdContainerVisibility.
 */
package main;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.MainActivitySamA8;
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R;
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.utils.AppOpenAdsSamA8;

import app.dispatch.AdRequestBuilder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that starts the ad SDK, loads the banner into ad_view_container (shown on load,
 * hidden on failure) and the interstitial shown before wallpaper actions.
 */
public final class InitAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivitySamA8 activity;

    public InitAdsCoroutine(MainActivitySamA8 activity, Continuation continuation) {
        // Arity 2 matches Function2, which receives a coroutine scope and a continuation.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InitAdsCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is cast but the body never reads it; invokeSuspend gets Unit as its
        // first result, which throwOnFailure lets through.
        return ((InitAdsCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine was resumed with a failure; otherwise the value is ignored.
        ResultKt.throwOnFailure(result);
        MainActivitySamA8 activity = this.activity;
        MobileAds.initialize(activity);
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.banner_ads));
        // The listener is attached before loadAd is called, so it is in place for the load
        // outcome.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                MainActivitySamA8.setAdContainerVisibility(activity, true);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                MainActivitySamA8.setAdContainerVisibility(activity, false);
            }
        });
        FrameLayout container = activity.binding.adViewContainer;
        // Clearing first keeps a repeated run from stacking a second banner in the container.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest(new AdRequestBuilder(17)));
        ((AppOpenAdsSamA8) activity.getApplication()).interstitial.load(activity, activity.getString(R.string.interstitial_ads));
        // Returning Unit without suspending completes the coroutine within this single call.
        return Unit.INSTANCE;
    }
}
