// Stand-in for a library's shared threads.
package threading;

import android.os.Handler;
import android.os.Looper;

public final class AppThreads {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final WorkerExecutor worker = new WorkerExecutor();

    private AppThreads() {
    }
}
