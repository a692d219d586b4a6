// Stand-in for the ad SDK's ad web view, as the overlay asks it for its activity.
package com.google.android.gms.internal.ads;

import android.app.Activity;

public interface AdWebView {

    Activity getActivity();
}
