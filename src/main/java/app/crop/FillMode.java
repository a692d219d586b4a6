package app.crop;

/**
 * How the image is scaled into the crop view.
 */
public enum FillMode {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE
}
