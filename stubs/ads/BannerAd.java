// Stand-in for the ad SDK's banner ad: the placeholder ad answered for a banner request.
package ads;

public final class BannerAd {
    public final String format;
    public final Object config;

    public BannerAd(String format, Object config) {
        this.format = format;
        this.config = config;
    }
}
