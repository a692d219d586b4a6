/*
 * Coroutine body that loads a bitmap from source through WallpaperFiles and applies it with the
 * one-argument WallpaperManager.setBitmap. It returns true once a bitmap was loaded and set.
 * Unlike ApplyWallpaperJob it takes no destination and chooses no screen.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import util.WallpaperFiles;

public final class SetBitmapWallpaperJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final WallpaperManager wallpaperManager;
    public final String source;

    public SetBitmapWallpaperJob(Context context, WallpaperManager wallpaperManager, String source, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.wallpaperManager = wallpaperManager;
        this.source = source;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetBitmapWallpaperJob(this.context, this.wallpaperManager, this.source, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetBitmapWallpaperJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        WallpaperManager wallpaperManager = this.wallpaperManager;
        // If the coroutine is resumed with a failure, that exception is rethrown before any
        // loading.
        ResultKt.throwOnFailure(result);
        boolean success = false;
        try {
            Bitmap bitmap = WallpaperFiles.loadBitmap(this.context, wallpaperManager, this.source);
            // A null bitmap returns false without touching the current wallpaper.
            if (bitmap != null) {
                wallpaperManager.setBitmap(bitmap);
                success = true;
            }
        } catch (IOException unused) {
        }
        // An IOException from loading or setting gives false; other exceptions propagate to the
        // calling coroutine.
        return success;
    }
}
