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

import kotlin.ResultKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks as the compiled app calls them, handed on to the Kotlin
 * runtime, and the app's bitmap and file helpers.
 */
public final class KotlinIntrinsics {

    private KotlinIntrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** Rethrows the failure a coroutine body was resumed with. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A caught error is passed on by the caller; only fatal ones are rethrown here. */
    public static void logError(Throwable error) {
        errors.KotlinIntrinsics.throwIfFatal(error);
    }

    /** A wallpaper source is a path under the assets, such as "wallpapers/x.png", or a file. */
    private static InputStream open(Context context, String source) throws IOException {
        File file = new File(source);
        return file.isAbsolute() ? new FileInputStream(file) : context.getAssets().open(source);
    }

    /** The decoded wallpaper, or null when it cannot be read or decoded. */
    public static Bitmap loadBitmap(Context context, WallpaperManager wallpaperManager, String source) {
        try (InputStream in = open(context, source)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies the wallpaper to a cache file of that name. */
    public static File saveToFile(Context context, String name, String source) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = open(context, source); OutputStream out = new FileOutputStream(file)) {
            ByteStreamsKt.copyTo(in, out, 8192);
        }
        return file;
    }

    /** The image already stored in the collection under that display name, or null. */
    public static Uri findMediaUri(Uri collection, ContentResolver resolver, String displayName) {
        try (Cursor cursor = resolver.query(collection, new String[] {"_id"}, "_display_name = ?", new String[] {displayName}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(collection, cursor.getLong(0));
            }
        }
        return null;
    }
}
