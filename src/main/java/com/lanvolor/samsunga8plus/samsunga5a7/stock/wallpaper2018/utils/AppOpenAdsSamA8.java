package com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.utils;

import android.app.Application;

import ads.AdHolder;
import app.wallpaper.AppOpenAdManager;

/**
 * The app: shows an app-open ad each time it comes to the foreground, and holds the interstitial
 * shown before a wallpaper action.
 */
public final class AppOpenAdsSamA8 extends Application {
    public AppOpenAdManager appOpenAdManager;
    /**
     * One holder lives as long as the process, so a loaded ad outlasts any single activity.
     */
    public final AdHolder interstitial = new AdHolder("interstitial");

    @Override
    public void onCreate() {
        super.onCreate();
        // Created after super.onCreate, once per process.
        appOpenAdManager = new AppOpenAdManager(this);
    }
}
