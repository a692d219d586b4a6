package util;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

/**
 * The app's bitmap and file helpers.
 */
public final class WallpaperFiles {

    private WallpaperFiles() {
    }

    /** A wallpaper source is a path under the assets, such as "wallpapers/x.png", or a file. */
    private static InputStream open(Context context, String source) throws IOException {
        File file = new File(source);
        // Absolute paths are opened as files. Anything else, such as "wallpapers/x.png", is looked
        // up in the assets.
        return file.isAbsolute() ? new FileInputStream(file) : context.getAssets().open(source);
    }

    /** The decoded wallpaper, or null when it cannot be read or decoded. */
    public static Bitmap loadBitmap(Context context, WallpaperManager wallpaperManager, String source) {
        try (InputStream in = open(context, source)) {
            // decodeStream gives null for data it cannot decode, so null covers both a read
            // failure and a decode failure.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies the wallpaper to a cache file of that name. */
    public static File saveToFile(Context context, String name, String source) throws IOException {
        // An existing cache file of the same name is overwritten.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = open(context, source); OutputStream out = new FileOutputStream(file)) {
            // The copy uses an 8192-byte buffer. Both streams close even when the copy throws.
            ByteStreamsKt.copyTo(in, out, 8192);
        }
        return file;
    }

    /** The image already stored in the collection under that display name, or null. */
    public static Uri findMediaUri(Uri collection, ContentResolver resolver, String displayName) {
        // Only the first matching row is returned when several share the display name. A null
        // cursor gives null, since try-with-resources skips closing null.
        try (Cursor cursor = resolver.query(collection, new String[] {"_id"}, "_display_name = ?", new String[] {displayName}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(collection, cursor.getLong(0));
            }
        }
        return null;
    }
}
