package app.crop;

import android.graphics.Rect;
import android.net.Uri;

/**
 * Result of a crop request.
 */
@SuppressWarnings("unused")
public abstract class CropResult {

    /**
     * The URI that this image was loaded from.
     */
    public final Uri originalUri;

    /**
     * The URI that this image was cropped and saved to.
     */
    public final Uri resultUri;

    /**
     * The error that occurred, if any.
     */
    public final Exception error;

    /**
     * The points of the cropping area in the original source image.
     */
    public final float[] cropPoints;

    /**
     * The rectangle of the original image that was cropped.
     */
    public final Rect cropRect;

    /**
     * The rectangle of the whole original image.
     */
    public final Rect wholeImageRect;

    /**
     * The sample size used for the cropped image.
     */
    public final int sampleSize;

    /**
     * The rotation of the image.
     */
    public final int rotation;

    /**
     * Every argument is stored as given, with no null or range checks. cropPoints, cropRect and
     * wholeImageRect keep the caller's own instances, so the caller must not change them later if
     * this result should stay fixed.
     */
    public CropResult(
            Uri originalUri,
            Uri resultUri,
            Exception error,
            float[] cropPoints,
            Rect cropRect,
            Rect wholeImageRect,
            int sampleSize,
            int rotation) {

        this.originalUri = originalUri;
        this.resultUri = resultUri;
        this.error = error;
        this.cropPoints = cropPoints;
        this.cropRect = cropRect;
        this.wholeImageRect = wholeImageRect;
        this.sampleSize = sampleSize;
        this.rotation = rotation;
    }
}
