/*
 * Coroutine body that writes the named wallpaper to shareWallpaper.png through WallpaperFiles and
 * wraps it in a FileProvider URI. It then opens a SEND chooser carrying the image as a stream and
 * a text naming the app and its store page. It returns whether the chooser was started.
 */
package app.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import util.WallpaperFiles;

public final class ShareWallpaperJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String fileName;

    public ShareWallpaperJob(Context context, String fileName, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShareWallpaperJob(this.context, this.fileName, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShareWallpaperJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Context context = this.context;
        ResultKt.throwOnFailure(result);
        boolean success = false;
        try {
            // The file name is fixed for every run; a null file ends the job with false.
            File file = WallpaperFiles.saveToFile(context, "shareWallpaper.png", this.fileName);
            if (file != null) {
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                if (uri != null) {
                    // The text is built from app_name and the package name, so the store link
                    // always follows the installed package id.
                    String shareText = "Hey friends, check out my awesome new " + context.getString(R.string.app_name) + " app! It's perfect for Set awesome Wallpaper on your phone.\nYou can download it on Google Play at https://play.google.com/store/apps/details?id=" + context.getPackageName() + ". Let me know what you think!";
                    Intent intent = new Intent("android.intent.action.SEND");
                    // setFlags replaces rather than adds, so these three flags are the full set on
                    // the wrapped intent: a new task, plus read and write grants on the URI.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // The generic image type lets any app that accepts images appear in the
                    // chooser.
                    intent.setType("image/*");
                    context.startActivity(Intent.createChooser(intent, "Share Vai"));
                    // True only once the chooser opened. Failures are swallowed and give false.
                    success = true;
                }
            }
        } catch (Exception unused) {
        }
        // Any exception, including a failure to start the chooser, leaves this false.
        return success;
    }
}
