package app.dispatch;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

/**
 * The baseline-profile install that start-up posts a few seconds late (TaskRunner kind 2), so it
 * does not compete with the first frames. Kind 1 moves the work off the main thread; kind 0
 * copies the app's profile (assets/dexopt/baseline.prof) into ART's current profile for this
 * package, when the system lets the app write it.
 */
public final class DelayedInstallTask implements Runnable {
    public static final String TAG = "ProfileInstaller";
    public final Context context;
    public final int kind;

    public DelayedInstallTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 1 only hands off to a new thread running kind 0. Any kind other than 1 does the
        // copy on the thread that calls run.
        if (kind == 1) {
            new Thread(new DelayedInstallTask(context, 0), TAG).start();
            return;
        }
        String packageName = context.getPackageName();
        // The path is fixed to user 0 and this package's current-profile directory.
        File profile = new File("/data/misc/profiles/cur/0/" + packageName, "primary.prof");
        // A missing or read-only file ends here with a debug log, and no file or directory is
        // created.
        if (!profile.canWrite()) {
            Log.d(TAG, "Profile not writable for " + packageName);
            return;
        }
        // Both streams are closed even on failure. A missing asset or a failed write is logged,
        // not thrown.
        try (InputStream in = context.getAssets().open("dexopt/baseline.prof");
             OutputStream out = new FileOutputStream(profile)) {
            // 8192 is the copy buffer size in bytes.
            ByteStreamsKt.copyTo(in, out, 8192);
            Log.d(TAG, "Installed profile for " + packageName);
        } catch (IOException e) {
            Log.d(TAG, "No profile installed for " + packageName, e);
        }
    }
}
