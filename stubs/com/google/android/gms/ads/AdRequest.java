// Stand-in for the ad SDK's AdRequest.
package com.google.android.gms.ads;

import app.dispatch.AdRequestBuilder;

public final class AdRequest {
    public final AdRequestBuilder builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
