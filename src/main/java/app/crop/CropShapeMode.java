package app.crop;

/**
 * Possible shape of cropping area
 */
public enum CropShapeMode {
    /**
     * Only RECTANGLE and OVAL have a matching CropShape value.
     */
    RECTANGLE,
    OVAL,
    RECTANGLE_VERTICAL_ONLY,
    RECTANGLE_HORIZONTAL_ONLY
}
