/*
 * Holds the settings of one crop screen as public final fields, each set once from the constructor
 * argument of the same name and never changed here. The constructor only assigns: it checks no
 * range, supplies no default and copies no object. The enum, Uri, Rect, List, CharSequence and
 * boxed Integer arguments are kept by reference, and null is stored wherever a reference parameter
 * receives it. Readers take the fields directly.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import java.util.List;

/**
 * The options of a crop screen, stored as given. The Integer options are null when unset;
 * outputRequestSizeOption is the ordinal of NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT or RESIZE_EXACT.
 */
public final class ImageOptions {

    public final boolean includeGallery;
    public final boolean includeCamera;
    /**
     * The types cross their names: cropShape is a CropShapeMode and cornerShape is a CropShape, so
     * keep them as typed when passing arguments.
     */
    public final CropShapeMode cropShape;
    public final CropShape cornerShape;
    /**
     * The three radii are floats stored as passed; negative values are not rejected.
     */
    public final float cornerRadius;
    public final float snapRadius;
    public final float touchRadius;
    /**
     * Holds OFF, ON_TOUCH or ON, or null if null was passed.
     */
    public final AlignMode guidelines;
    /**
     * Holds FIT_CENTER, CENTER, CENTER_CROP or CENTER_INSIDE, or null if null was passed.
     */
    public final FillMode scaleType;
    public final boolean showCropOverlay;
    public final boolean showCropLabel;
    public final boolean showProgressBar;
    /**
     * Colours here are plain ints, stored without checks or conversion.
     */
    public final int progressBarColor;
    public final boolean autoZoomEnabled;
    public final boolean multiTouchEnabled;
    public final boolean centerMoveEnabled;
    /**
     * Kept as given; zero or a negative value is not rejected here.
     */
    public final int maxZoom;
    public final float initialPaddingRatio;
    public final boolean fixAspectRatio;
    /**
     * The ratio is aspectRatioX to aspectRatioY, for example 16 and 9. The pair is not reduced, so
     * 32 and 18 stay 32 and 18, and a zero is not rejected.
     */
    public final int aspectRatioX;
    public final int aspectRatioY;
    public final float borderLineThickness;
    public final int borderLineColor;
    public final float borderCornerThickness;
    public final float borderCornerOffset;
    public final float borderCornerLength;
    public final int borderCornerColor;
    public final int circleCornerFillColor;
    public final float guidelinesThickness;
    public final int guidelinesColor;
    public final int backgroundColor;
    /**
     * These six sizes are stored independently; the constructor never compares a minimum with its
     * maximum.
     */
    public final int minCropWindowWidth;
    public final int minCropWindowHeight;
    public final int minCropResultWidth;
    public final int minCropResultHeight;
    public final int maxCropResultWidth;
    public final int maxCropResultHeight;
    /**
     * CharSequence keeps any styling spans the caller attached, since it is stored without
     * conversion to String.
     */
    public final CharSequence activityTitle;
    public final int activityMenuIconColor;
    public final Integer activityMenuTextColor;
    public final Uri customOutputUri;
    public final Bitmap.CompressFormat outputCompressFormat;
    /**
     * Stored unclamped, so a value outside the 0 to 100 that Bitmap.compress takes is kept as is.
     */
    public final int outputCompressQuality;
    public final int outputRequestWidth;
    public final int outputRequestHeight;
    /**
     * A value outside 0 to 4 has no matching entry in that list but is stored all the same.
     */
    public final int outputRequestSizeOption;
    public final boolean noOutputImage;
    /**
     * The caller's Rect object itself is kept, and Rect is mutable, so moving that Rect later
     * moves this initial window too.
     */
    public final Rect initialCropWindowRect;
    public final int initialRotation;
    public final boolean allowRotation;
    public final boolean allowFlipping;
    public final boolean allowCounterRotation;
    /**
     * Kept unnormalised: 450 stays 450 rather than becoming 90.
     */
    public final int rotationDegrees;
    public final boolean flipHorizontally;
    public final boolean flipVertically;
    public final CharSequence cropMenuButtonTitle;
    public final int cropMenuButtonIcon;
    public final boolean skipEditing;
    public final boolean showIntentChooser;
    public final String intentChooserTitle;
    /**
     * The caller's List itself is kept, not a copy, so adding to or clearing that list later
     * changes this option.
     */
    public final List<String> intentChooserPriorityList;
    public final float cropperLabelTextSize;
    public final int cropperLabelTextColor;
    public final String cropperLabelText;
    public final int activityBackgroundColor;
    /**
     * Unboxing one of these four into an int without a null check throws NullPointerException when
     * it is null.
     */
    public final Integer toolbarColor;
    public final Integer toolbarTitleColor;
    public final Integer toolbarBackButtonColor;
    public final Integer toolbarTintColor;

    /**
     * Arguments map by position to the fields of the same name. Many neighbours share a type, such
     * as the runs of ints, floats and booleans, so a swapped pair compiles without error and only
     * the caller's argument order keeps them right.
     */
    public ImageOptions(
            boolean includeGallery, boolean includeCamera, CropShapeMode cropShape,
            CropShape cornerShape, float cornerRadius, float snapRadius, float touchRadius,
            AlignMode guidelines, FillMode scaleType, boolean showCropOverlay,
            boolean showCropLabel, boolean showProgressBar, int progressBarColor,
            boolean autoZoomEnabled, boolean multiTouchEnabled, boolean centerMoveEnabled,
            int maxZoom, float initialPaddingRatio, boolean fixAspectRatio, int aspectRatioX,
            int aspectRatioY, float borderLineThickness, int borderLineColor,
            float borderCornerThickness, float borderCornerOffset, float borderCornerLength,
            int borderCornerColor, int circleCornerFillColor, float guidelinesThickness,
            int guidelinesColor, int backgroundColor, int minCropWindowWidth,
            int minCropWindowHeight, int minCropResultWidth, int minCropResultHeight,
            int maxCropResultWidth, int maxCropResultHeight, CharSequence activityTitle,
            int activityMenuIconColor, Integer activityMenuTextColor, Uri customOutputUri,
            Bitmap.CompressFormat outputCompressFormat, int outputCompressQuality,
            int outputRequestWidth, int outputRequestHeight, int outputRequestSizeOption,
            boolean noOutputImage, Rect initialCropWindowRect, int initialRotation,
            boolean allowRotation, boolean allowFlipping, boolean allowCounterRotation,
            int rotationDegrees, boolean flipHorizontally, boolean flipVertically,
            CharSequence cropMenuButtonTitle, int cropMenuButtonIcon, boolean skipEditing,
            boolean showIntentChooser, String intentChooserTitle,
            List<String> intentChooserPriorityList, float cropperLabelTextSize,
            int cropperLabelTextColor, String cropperLabelText, int activityBackgroundColor,
            Integer toolbarColor, Integer toolbarTitleColor, Integer toolbarBackButtonColor,
            Integer toolbarTintColor) {
        // Plain assignments only: a null enum, Uri or List, and any number in range or not, ends
        // up in its field unchanged.
        this.includeGallery = includeGallery;
        this.includeCamera = includeCamera;
        this.cropShape = cropShape;
        this.cornerShape = cornerShape;
        this.cornerRadius = cornerRadius;
        this.snapRadius = snapRadius;
        this.touchRadius = touchRadius;
        this.guidelines = guidelines;
        this.scaleType = scaleType;
        this.showCropOverlay = showCropOverlay;
        this.showCropLabel = showCropLabel;
        this.showProgressBar = showProgressBar;
        this.progressBarColor = progressBarColor;
        this.autoZoomEnabled = autoZoomEnabled;
        this.multiTouchEnabled = multiTouchEnabled;
        this.centerMoveEnabled = centerMoveEnabled;
        this.maxZoom = maxZoom;
        this.initialPaddingRatio = initialPaddingRatio;
        this.fixAspectRatio = fixAspectRatio;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.borderLineThickness = borderLineThickness;
        this.borderLineColor = borderLineColor;
        this.borderCornerThickness = borderCornerThickness;
        this.borderCornerOffset = borderCornerOffset;
        this.borderCornerLength = borderCornerLength;
        this.borderCornerColor = borderCornerColor;
        this.circleCornerFillColor = circleCornerFillColor;
        this.guidelinesThickness = guidelinesThickness;
        this.guidelinesColor = guidelinesColor;
        this.backgroundColor = backgroundColor;
        this.minCropWindowWidth = minCropWindowWidth;
        this.minCropWindowHeight = minCropWindowHeight;
        this.minCropResultWidth = minCropResultWidth;
        this.minCropResultHeight = minCropResultHeight;
        this.maxCropResultWidth = maxCropResultWidth;
        this.maxCropResultHeight = maxCropResultHeight;
        this.activityTitle = activityTitle;
        this.activityMenuIconColor = activityMenuIconColor;
        this.activityMenuTextColor = activityMenuTextColor;
        this.customOutputUri = customOutputUri;
        this.outputCompressFormat = outputCompressFormat;
        this.outputCompressQuality = outputCompressQuality;
        this.outputRequestWidth = outputRequestWidth;
        this.outputRequestHeight = outputRequestHeight;
        this.outputRequestSizeOption = outputRequestSizeOption;
        this.noOutputImage = noOutputImage;
        this.initialCropWindowRect = initialCropWindowRect;
        this.initialRotation = initialRotation;
        this.allowRotation = allowRotation;
        this.allowFlipping = allowFlipping;
        this.allowCounterRotation = allowCounterRotation;
        this.rotationDegrees = rotationDegrees;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
        this.cropMenuButtonTitle = cropMenuButtonTitle;
        this.cropMenuButtonIcon = cropMenuButtonIcon;
        this.skipEditing = skipEditing;
        this.showIntentChooser = showIntentChooser;
        this.intentChooserTitle = intentChooserTitle;
        this.intentChooserPriorityList = intentChooserPriorityList;
        this.cropperLabelTextSize = cropperLabelTextSize;
        this.cropperLabelTextColor = cropperLabelTextColor;
        this.cropperLabelText = cropperLabelText;
        this.activityBackgroundColor = activityBackgroundColor;
        this.toolbarColor = toolbarColor;
        this.toolbarTitleColor = toolbarTitleColor;
        this.toolbarBackButtonColor = toolbarBackButtonColor;
        this.toolbarTintColor = toolbarTintColor;
    }
}
