package app.crop;

/**
 * Possible shapes to crop an image with.
 */
public enum CropShape {
    /**
     * Only two shapes here; CropShapeMode also has two single-axis rectangle modes.
     */
    RECTANGLE, OVAL
}
