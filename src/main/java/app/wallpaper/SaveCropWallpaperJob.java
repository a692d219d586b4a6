/*
 * Coroutine body that writes the wallpaper named by fileName to cropWallpaper.png through
 * WallpaperFiles and exposes it through the app's FileProvider authority. It then launches
 * CropAndSetActivitySamA8 with that URI through the supplied result launcher. It returns whether
 * the launch happened.
 */
package app.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.activitys.CropAndSetActivitySamA8;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import util.WallpaperFiles;

public final class SaveCropWallpaperJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String fileName;
    /**
     * Supplied by the caller, so the crop screen's result goes to whichever component registered
     * this launcher.
     */
    public final ActivityResultLauncher callback;

    public SaveCropWallpaperJob(Context context, String fileName, ActivityResultLauncher activityResultLauncher, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.fileName = fileName;
        this.callback = activityResultLauncher;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveCropWallpaperJob(this.context, this.fileName, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveCropWallpaperJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Context context = this.context;
        ResultKt.throwOnFailure(result);
        boolean success = false;
        try {
            // The target file name is the same on every run; a null file ends the job with false.
            File file = WallpaperFiles.saveToFile(context, "cropWallpaper.png", this.fileName);
            if (file != null) {
                // The authority is the package name plus ".provider" and must match a provider
                // declared for the app; any exception getUriForFile throws is caught below and
                // gives false.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                if (uri != null) {
                    ActivityResultLauncher activityResultLauncher = this.callback;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setClass(context, CropAndSetActivitySamA8.class);
                    // The URI is passed as a string under "uri_path", which the crop activity has
                    // to parse back.
                    intent.putExtra("uri_path", uri.toString());
                    activityResultLauncher.launch(intent);
                    // True only once the crop screen was launched.
                    success = true;
                }
            }
        } catch (Exception unused) {
        }
        // Any exception along the way, including a failed launch, leaves this false.
        return success;
    }
}
