package app.crop;

/**
 * When the crop window's guidelines are shown.
 */
public enum AlignMode {
    /**
     * Declaration order fixes each constant's ordinal(), so reordering changes those values.
     */
    OFF, ON_TOUCH, ON
}
