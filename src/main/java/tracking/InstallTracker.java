package tracking;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Days since the first launch, and the coroutine launch the app's jobs go through.
 */
public final class InstallTracker {

    private InstallTracker() {
    }

    public static long daysSinceInstall(Context context) {
        long now = System.currentTimeMillis();
        long installed = context.getSharedPreferences("install_date", Context.MODE_PRIVATE).getLong("install_date_key", now);
        return TimeUnit.MILLISECONDS.toDays(now - installed);
    }

    /** kotlinx.coroutines' launch; bit 1 of defaults takes the scope's own context. */
    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
}
