package app.wallpaper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.dispatch.AdRequestBuilder;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.cc_2;
import com.google.android.gms.internal.ads.dg;
import com.google.android.gms.internal.ads.ef_2;
import com.google.android.gms.internal.ads.qs;
import com.google.android.gms.internal.ads.tb_2;
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R;
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.utils.AppOpenAdsSamA8;

import config.AdsConfig;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import tasks.AdLoadTask;

/**
 * Tracks the current Activity through activity callbacks and shows a cached app-open ad when
 * onStart is reported.
 */
public final class AppOpenAdManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    public tb_2 appOpenAd;
    public Activity currentActivity;
    public long loadTime;

    public AppOpenAdManager(AppOpenAdsSamA8 appOpenAdsSamA8) {
        Intrinsics.checkNotNullParameter(appOpenAdsSamA8, "appOpenActivity");
        appOpenAdsSamA8.registerActivityLifecycleCallbacks(this);
        // Each instance registers its own callbacks here, so a second instance would react to
        // every event again.
        ProcessLifecycleOwner.F.C.a(this);
    }

    @Override
    public final void a(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
    }

    @Override
    public final void b(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void c(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
    }

    @Override
    public final void f(LifecycleOwner lifecycleOwner) {
    }

    // A loaded ad stays usable for four hours
    public final boolean isAdAvailable() {
        // 3600000 * 4 = 14,400,000 ms, which still fits in an int. An ad loaded at time t is
        // usable until t + 14,400,000.
        return this.appOpenAd != null && new Date().getTime() - this.loadTime < 3600000 * 4;
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Log.i("showAppOpenAds", " AddOpenAds onStart");
        // With no ad, or an expired one, this starts a load and shows nothing this time.
        if (!isAdAvailable()) {
            loadAd();
            return;
        }
        tb_2 appOpenAd = this.appOpenAd;
        Intrinsics.checkNotNull(appOpenAd);
        // Set before showing, so dismissal clears the ad and loads the next one.
        appOpenAd.b.x = new FullScreenCallback(1, this);
        Activity activity = this.currentActivity;
        // Without a current activity the ad stays cached for the next onStart.
        if (activity != null) {
            tb_2 appOpenAd2 = this.appOpenAd;
            Intrinsics.checkNotNull(appOpenAd2);
            appOpenAd2.b(activity);
        }
    }

    @Override
    public final void j(LifecycleOwner lifecycleOwner) {
    }

    public final void loadAd() {
        // Skips the request while a fresh ad is held. A reload needs appOpenAd cleared first.
        if (isAdAvailable()) {
            Log.i("showAppOpenAds", " AddOpenAds isAdAvailable loadAppOpenAd method");
            return;
        }
        AdRequestBuilder builder = new AdRequestBuilder(17);
        p5.f_2 adRequest = new p5.f_2(builder);
        AppOpenAdLoadCallback appOpenAdLoadCallback = new AppOpenAdLoadCallback(this);
        // Nothing is requested when no activity is current, for example after onActivityDestroyed.
        Context context = this.currentActivity;
        if (context != null) {
            String string = context.getResources().getString(R.string.app_open_ads);
            Preconditions.checkNotNull(string, "adUnitId cannot be null.");
            // Throws unless this is called on the main thread.
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
            ef_2.a(context);
            if (((Boolean) dg.d.k()).booleanValue()) {
                if (((Boolean) AdsConfig.instance.flags.get(ef_2.x9)).booleanValue()) {
                    qs.b.execute(new AdLoadTask(context, string, adRequest, appOpenAdLoadCallback, 4, 0));
                    return;
                }
            }
            new cc_2(context, string, adRequest.a, 3, appOpenAdLoadCallback).a();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        // Cleared only when the destroyed activity is the current one.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        Intrinsics.checkNotNullParameter(bundle, "p1");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }
}
