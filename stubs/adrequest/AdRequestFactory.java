// Stand-in for the ad SDK's ad request factory. No ad network is called: a banner request is
// answered at once with a placeholder BannerAd; other formats get no ad.
package adrequest;

import ads.BannerAd;

import java.util.concurrent.atomic.AtomicReference;

public final class AdRequestFactory {
    public final Object config;

    public AdRequestFactory(Object config) {
        this.config = config;
    }

    public Request createRequest(Object config, Object listener, String format, Object extras, Object size) {
        Request request = new Request();
        if ("BANNER".equals(format)) {
            request.result.set(new BannerAd(format, config));
        }
        return request;
    }

    public static final class Request {
        public final AtomicReference<Object> result = new AtomicReference<>();
    }
}
