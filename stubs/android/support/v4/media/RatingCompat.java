// Stand-in for AndroidX media's RatingCompat.
package android.support.v4.media;

public final class RatingCompat {
    public final int ratingStyle;
    public final float ratingValue;

    /**
     * Public and unchecked here, unlike the library's newXxxRating factories, which check style
     * and value.
     */
    public RatingCompat(int ratingStyle, float ratingValue) {
        this.ratingStyle = ratingStyle;
        this.ratingValue = ratingValue;
    }
}
