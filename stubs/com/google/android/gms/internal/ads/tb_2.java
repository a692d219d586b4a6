// Stand-in for the ad SDK's app-open ad.
package com.google.android.gms.internal.ads;

import android.app.Activity;

public final class tb_2 {
    // b.x is the ad's full-screen content callback
    public final PlaceholderAdScreen b = new PlaceholderAdScreen();

    public void b(Activity activity) {
        b.show(activity);
    }
}
