// Stand-in for Android 16's WallpaperDescription, which Robolectric 4.18.1's WallpaperManager
// shadow names but android-all 15 lacks; without it WallpaperManager fails to load under SDK 35.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public final class WallpaperDescription {
    /**
     * Always an empty array, so every wallpaper reads as having no crop hints.
     */
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
