package app.crop;

import android.graphics.Rect;
import android.net.Uri;

/**
 * A crop result as it is read back from a parcel.
 */
public final class SizedRectBundle extends CropResult {

    public SizedRectBundle(
            Uri originalUri,
            Uri resultUri,
            Exception error,
            float[] cropPoints,
            Rect cropRect,
            Rect wholeImageRect,
            int sampleSize,
            int rotation) {
        // Adds nothing to CropResult; every argument is passed through unchanged and in the same
        // order.
        super(originalUri, resultUri, error, cropPoints, cropRect, wholeImageRect, sampleSize, rotation);
    }
}
