/*
 * Coroutine body that copies a bundled wallpaper from assets into the device's shared Pictures
 * collection, in a folder named after the app. It decodes the asset into an ARGB_8888 bitmap and
 * skips the insert when MediaStore already holds an image with the target display name. Otherwise
 * it inserts a MediaStore row and compresses the bitmap into it, in a format picked from the
 * original extension. The location depends on the API level: Q and later use relative_path on the
 * external_primary volume, while older versions use an absolute _data path and create the
 * directory first. It returns true unless an exception is thrown.
 */
package app.wallpaper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R;

import io.StreamUtils;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import model.WallpapersModel;

import text.StringExtensions;

import util.KotlinHelpers;
import util.WallpaperFiles;

public final class SaveWallpaperToGalleryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * name locates the asset; modifyName supplies the stored display name and the extension.
     */
    public final WallpapersModel wallpaper;
    public final Context context;

    public SaveWallpaperToGalleryJob(Context context, WallpapersModel wallpapersModel, Continuation continuation) {
        super(2, continuation);
        this.wallpaper = wallpapersModel;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveWallpaperToGalleryJob(this.context, this.wallpaper, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveWallpaperToGalleryJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WallpapersModel wallpapersModel = this.wallpaper;
        // Taken from the original name and kept for the compress choice below, even after
        // modifyName is rewritten.
        String extension = StringExtensions.fileExtension(wallpapersModel.modifyName);
        int sdk = Build.VERSION.SDK_INT;
        String modifyName = wallpapersModel.modifyName;
        // WEBP_LOSSLESS needs API 30, so older devices store a png instead
        if (sdk < Build.VERSION_CODES.R && Intrinsics.areEqual(extension, "webp")) {
            // Replacing the trailing webp with png turns a name like sky.webp into sky.png, so the
            // display name and MIME type match the PNG written below.
            modifyName = StringExtensions.stripSuffix("webp", modifyName).concat("png");
        }
        Context context = this.context;
        ContentResolver contentResolver = context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
        // On Q and later the primary external volume is named explicitly.
        Uri externalContentUri = sdk >= Build.VERSION_CODES.Q ? MediaStore.Images.Media.getContentUri("external_primary") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String savePath;
        if (sdk >= Build.VERSION_CODES.Q) {
            // On Q and later this is a relative folder such as Pictures/<app name>, not a file
            // path; MediaStore decides the final file location.
            savePath = KotlinHelpers.concat(Environment.DIRECTORY_PICTURES, "/", context.getString(R.string.app_name));
        } else {
            // Before Q the directory is built by hand under external storage, and the result of
            // mkdirs is not checked.
            File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_name));
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // Before Q the _data value must be the full file path, name included.
            savePath = new File(directory, modifyName).getAbsolutePath();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try {
            // The asset is read by its original name under wallpapers/, never by modifyName.
            InputStream inputStream = context.getAssets().open("wallpapers/" + wallpapersModel.name);
            Bitmap bitmap;
            try {
                // On a decode failure the stream is closed with that cause attached and the error
                // rethrown; on success the stream is closed with no cause.
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    StreamUtils.closeFinally(inputStream, th);
                    throw th2;
                }
            }
            StreamUtils.closeFinally(inputStream, null);
            Intrinsics.checkNotNull(externalContentUri);
            // an image already stored under this name is left as it is
            if (WallpaperFiles.findMediaUri(externalContentUri, contentResolver, modifyName) == null) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("title", modifyName);
                contentValues.put("_display_name", modifyName);
                // date_added is in seconds since the epoch, hence the division of milliseconds by
                // 1000.
                contentValues.put("date_added", new Long(System.currentTimeMillis() / 1000));
                // The MIME type comes from modifyName, so a renamed webp file is recorded as
                // image/png.
                contentValues.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(StringExtensions.fileExtension(modifyName)));
                contentValues.put(sdk >= Build.VERSION_CODES.Q ? "relative_path" : "_data", savePath);
                // If the insert returns null, no bytes are written, but the scan request below
                // still runs.
                Uri imageUri = contentResolver.insert(externalContentUri, contentValues);
                if (imageUri != null) {
                    OutputStream outputStream = context.getContentResolver().openOutputStream(imageUri);
                    if (outputStream != null) {
                        try {
                            // Format follows the original extension: png and jpg are written at
                            // quality 100, and anything else becomes lossless WEBP on R and later,
                            // or PNG below that; a null decoded bitmap writes nothing into the new
                            // row.
                            if (Intrinsics.areEqual(extension, "png")) {
                                if (bitmap != null) {
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                }
                            } else if (Intrinsics.areEqual(extension, "jpg")) {
                                if (bitmap != null) {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                }
                            } else if (sdk >= Build.VERSION_CODES.R) {
                                if (bitmap != null) {
                                    bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, outputStream);
                                }
                            } else if (bitmap != null) {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            }
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                StreamUtils.closeFinally(outputStream, th);
                                throw th2;
                            }
                        }
                        StreamUtils.closeFinally(outputStream, null);
                    }
                }
                // The scan is given the content URI's path, not a file-system path.
                MediaScannerConnection.scanFile(context, new String[]{imageUri != null ? imageUri.getPath() : null}, null, null);
            }
            // This is also true when an image with that name already existed and nothing was
            // written.
            return true;
        } catch (Exception unused) {
            // Any exception, such as a missing asset or a failed insert, ends here as false.
            return false;
        }
    }
}
