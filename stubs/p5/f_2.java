// Stand-in for the ad SDK's AdRequest.
package p5;

import app.dispatch.AdRequestBuilder;

public final class f_2 {
    public final AdRequestBuilder a;

    public f_2(AdRequestBuilder builder) {
        this.a = builder;
    }
}
