/*
 * Coroutine body that loads a bitmap from source through WallpaperFiles and sets it as the
 * wallpaper on the screen or screens named by destination. It returns whether a bitmap was
 * obtained. create copies the captured fields into a fresh instance for each run, and invoke runs
 * that instance at once with a Unit result.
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

public final class ApplyWallpaperJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final WallpaperManager wallpaperManager;
    public final String source;
    public final String destination;

    public ApplyWallpaperJob(Context context, WallpaperManager wallpaperManager, String source, String destination, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.wallpaperManager = wallpaperManager;
        this.source = source;
        this.destination = destination;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ApplyWallpaperJob(this.context, this.wallpaperManager, this.source, this.destination, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyWallpaperJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        WallpaperManager wallpaperManager = this.wallpaperManager;
        // If the coroutine is resumed with a failure, that exception is rethrown here before any
        // work starts.
        ResultKt.throwOnFailure(result);
        boolean success = false;
        try {
            Bitmap bitmap = WallpaperFiles.loadBitmap(this.context, wallpaperManager, this.source);
            if (bitmap != null) {
                String destination = this.destination;
                // A string switch in hashCode-then-equals form: the hash picks the candidate label
                // and equals confirms it, so a different string with a colliding hash sets
                // nothing.
                int hashCode = destination.hashCode();
                if (hashCode == -514015765) {
                    if (destination.equals("Both Screen")) {
                        // Both flags set the home and lock wallpapers in one call; the null crop
                        // rectangle means the whole bitmap is used, and true allows backup.
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
                    }
                } else if (hashCode != 291758337) {
                    if (hashCode == 422993613 && destination.equals("Home Screen")) {
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                    }
                } else if (destination.equals("Lock Screen")) {
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                }
                // This is set whenever a bitmap was loaded, whichever branch ran, including when
                // destination matches none of the three labels.
                success = true;
            }
        } catch (IOException unused) {
        }
        // Only an IOException is swallowed into false; any other exception propagates to the
        // calling coroutine.
        return success;
    }
}
