/*
 * Coroutine body that writes the named wallpaper to setSystem.png through WallpaperFiles and
 * shares it through the app's FileProvider authority. It then opens an ATTACH_DATA chooser so
 * another app can apply the image as a wallpaper. It returns whether the chooser was started.
 */
package app.wallpaper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import util.WallpaperFiles;

public final class SetAsWallpaperJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String fileName;

    public SetAsWallpaperJob(Context context, String fileName, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetAsWallpaperJob(this.context, this.fileName, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetAsWallpaperJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Context context = this.context;
        ResultKt.throwOnFailure(result);
        boolean success = false;
        try {
            // The file name is fixed for every run; a null file ends the job with false.
            File file = WallpaperFiles.saveToFile(context, "setSystem.png", this.fileName);
            if (file != null) {
                // The authority is the package name plus ".provider"; an exception from
                // getUriForFile reaches the general catch below.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                if (uri != null) {
                    Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                    // The read grant lets the chosen app read the FileProvider URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The MIME type is asked from the resolver for the provider URI, and the same
                    // value also goes into the "mimeType" extra for receivers that read it there.
                    intent.setDataAndType(uri, context.getContentResolver().getType(uri));
                    intent.putExtra("mimeType", context.getContentResolver().getType(uri));
                    // The new-task flag is set on the wrapped intent, not on the chooser.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(Intent.createChooser(intent, "Set as Wallpaper"));
                    // True only once the chooser opened. Both catch branches only print the stack
                    // trace and leave the result false.
                    success = true;
                }
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return success;
    }
}
