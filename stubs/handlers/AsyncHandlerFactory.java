// Stand-in for AndroidX's HandlerCompat.createAsync from API 28.
package handlers;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlerFactory {
    private AsyncHandlerFactory() {
    }

    public static Handler createAsync(Looper looper) {
        // Needs API 28, unlike AndroidX, which also works on older releases.
        return Handler.createAsync(looper);
    }
}
