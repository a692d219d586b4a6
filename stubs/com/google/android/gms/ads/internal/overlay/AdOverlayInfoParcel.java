// Stand-in for the ad SDK's overlay info, handed to AdActivity.
package com.google.android.gms.ads.internal.overlay;

import adclient.AdClickListener;

import android.os.Parcel;
import android.os.Parcelable;

import app.overlay.LaunchCallback;
import app.overlay.LauncherIntentInfo;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.OverlayEventListener;

public final class AdOverlayInfoParcel implements Parcelable {
    public LauncherIntentInfo intentInfo;
    public AdClickListener clickListener;
    public Object overlayListener;
    public AdWebView webView;
    public LaunchCallback launchCallback;
    // 4 opens the launcher intent
    public int overlayType;
    public VersionInfoParcel versionInfo = new VersionInfoParcel();
    public OverlayEventListener eventListener;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only two fields; the ad SDK's parcel also carries listeners, web view and intent
        // info.
        dest.writeInt(overlayType);
        dest.writeInt(versionInfo.useClientJar ? 1 : 0);
    }
}
