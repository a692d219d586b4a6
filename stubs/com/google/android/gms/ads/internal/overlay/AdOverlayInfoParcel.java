// Stand-in for the ad SDK's overlay info, handed to AdActivity.
package com.google.android.gms.ads.internal.overlay;

import adclient.AdClickListener;

import android.os.Parcel;
import android.os.Parcelable;

import app.overlay.LaunchCallback;
import app.overlay.LauncherIntentInfo;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.o60;

public final class AdOverlayInfoParcel implements Parcelable {
    public LauncherIntentInfo x;
    public AdClickListener y;
    // the overlay's own listener
    public Object z;
    public AdWebView A;
    public LaunchCallback F;
    // overlay type; 4 opens the launcher intent
    public int H;
    public VersionInfoParcel J = new VersionInfoParcel();
    public o60 R;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(H);
        dest.writeInt(J.A ? 1 : 0);
    }
}
