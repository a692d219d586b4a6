/*
 * Shows an app-open ad whenever the process as a whole comes to the foreground. The constructor
 * registers this object for both activity callbacks and the process lifecycle. The activity
 * callbacks keep currentActivity pointing at the most recently started or resumed activity, and
 * onStart either shows a still-fresh ad on that activity or starts a load. A load needs a current
 * activity as its Context. Results come back through AppOpenAdLoadCallback, and FullScreenCallback
 * clears the ad and loads again after it is dismissed or fails to show.
 */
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdFlagDefinitions;
import com.google.android.gms.internal.ads.FullScreenAdLoader;
import com.google.android.gms.internal.ads.LoadingFlags;
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R;
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.utils.AppOpenAdsSamA8;

import config.AdsConfig;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import tasks.AdLoadTask;

public final class AppOpenAdManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Set by the load callback and cleared by FullScreenCallback after a dismissal or a failed
     * show; null means there is nothing to show.
     */
    public AppOpenAd appOpenAd;
    /**
     * Serves both as the Context for loading and as the host for showing; it is null before any
     * activity starts and after the current one is destroyed.
     */
    public Activity currentActivity;
    /**
     * Epoch milliseconds of the last successful load; it is written only by AppOpenAdLoadCallback.
     */
    public long loadTime;

    public AppOpenAdManager(AppOpenAdsSamA8 appOpenAdsSamA8) {
        Intrinsics.checkNotNullParameter(appOpenAdsSamA8, "appOpenActivity");
        appOpenAdsSamA8.registerActivityLifecycleCallbacks(this);
        // Observing the process lifecycle means onStart fires when the app enters the foreground,
        // not once per activity.
        ProcessLifecycleOwner.instance.registry.addObserver(this);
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
        // 3600000 ms is one hour, so the cutoff is 14,400,000 ms; an ad exactly that old fails the
        // strict less-than and counts as absent, and so does a null ad whatever loadTime holds.
        return this.appOpenAd != null && new Date().getTime() - this.loadTime < 3600000 * 4;
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Log.i("showAppOpenAds", " AddOpenAds onStart");
        // With no usable ad this start shows nothing and only begins a load, which a later onStart
        // can show.
        if (!isAdAvailable()) {
            loadAd();
            return;
        }
        AppOpenAd appOpenAd = this.appOpenAd;
        Intrinsics.checkNotNull(appOpenAd);
        // The callback is attached before show so that a dismissal or a failed show clears the ad
        // and triggers a reload; kind 1 selects the app-open branch.
        appOpenAd.screen.callback = new FullScreenCallback(1, this);
        Activity activity = this.currentActivity;
        // With no known activity the ad stays stored and can be shown by a later onStart while it
        // is still inside the window.
        if (activity != null) {
            appOpenAd.show(activity);
        }
    }

    @Override
    public final void j(LifecycleOwner lifecycleOwner) {
    }

    public final void loadAd() {
        // Prevents a fresh ad from being replaced by a new request.
        if (isAdAvailable()) {
            Log.i("showAppOpenAds", " AddOpenAds isAdAvailable loadAppOpenAd method");
            return;
        }
        AdRequestBuilder builder = new AdRequestBuilder(17);
        AdRequest adRequest = new AdRequest(builder);
        AppOpenAdLoadCallback appOpenAdLoadCallback = new AppOpenAdLoadCallback(this);
        // Without an activity the load is skipped silently, and nothing retries until the next
        // onStart or a dismissal.
        Context context = this.currentActivity;
        if (context != null) {
            String string = context.getResources().getString(R.string.app_open_ads);
            Preconditions.checkNotNull(string, "adUnitId cannot be null.");
            // The remaining load path must run on the main thread; checkMainThread throws
            // otherwise.
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
            AdFlagDefinitions.initialize(context);
            // Both flags must be true for the load to be posted to the background executor; in
            // every other case it runs directly through FullScreenAdLoader.
            if (((Boolean) LoadingFlags.backgroundLoading.get()).booleanValue()) {
                if (((Boolean) AdsConfig.instance.flags.get(AdFlagDefinitions.appOpenBackgroundLoading)).booleanValue()) {
                    AdExecutors.background.execute(new AdLoadTask(context, string, adRequest, appOpenAdLoadCallback, 4, 0));
                    return;
                }
            }
            new FullScreenAdLoader(context, string, adRequest.builder, 3, appOpenAdLoadCallback).load();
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
        // Together with onActivityStarted, this makes whichever activity most recently started or
        // resumed the target for the next show.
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
