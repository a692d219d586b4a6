// Stand-in for the helper that sets a wallpaper bitmap on the home screen, the lock screen or
// both, through WallpaperManager's flags.
package com.google.android.gms.internal.ads;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

public final class wn0 {

    private wn0() {
    }

    public static void q(WallpaperManager manager, Bitmap bitmap) throws IOException {
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
    }

    public static void C(WallpaperManager manager, Bitmap bitmap) throws IOException {
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
    }

    public static void D(WallpaperManager manager, Bitmap bitmap) throws IOException {
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
    }
}
