package app.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.internal.ads.wn0;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import util.WallpaperFiles;

/**
 * Loads the source bitmap and applies it according to the destination label. Returns a Boolean.
 */
public final class ApplyWallpaperJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final WallpaperManager wallpaperManager;
    public final String source;
    public final String destination;

    public ApplyWallpaperJob(Context context, WallpaperManager wallpaperManager, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.wallpaperManager = wallpaperManager;
        this.source = str;
        this.destination = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyWallpaperJob(this.context, this.wallpaperManager, this.source, this.destination, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyWallpaperJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WallpaperManager wallpaperManager = this.wallpaperManager;
        ResultKt.throwOnFailure(obj);
        boolean success = false;
        try {
            Bitmap bitmap = WallpaperFiles.loadBitmap(this.context, wallpaperManager, this.source);
            if (bitmap != null) {
                String str = this.destination;
                int hashCode = str.hashCode();
                // This is a string switch. Each hash constant is confirmed against its literal
                // with equals, so only "Both Screen", "Home Screen" and "Lock Screen" apply
                // anything.
                if (hashCode == -514015765) {
                    if (str.equals("Both Screen")) {
                        wn0.D(wallpaperManager, bitmap);
                    }
                } else if (hashCode != 291758337) {
                    if (hashCode == 422993613 && str.equals("Home Screen")) {
                        wn0.q(wallpaperManager, bitmap);
                    }
                } else if (str.equals("Lock Screen")) {
                    wn0.C(wallpaperManager, bitmap);
                }
                // Any other destination changes nothing but still yields true once a bitmap has
                // loaded.
                success = true;
            }
        } catch (IOException unused) {
        }
        // Only IOException becomes false. Other exceptions propagate to the caller of this
        // coroutine.
        return success;
    }
}
