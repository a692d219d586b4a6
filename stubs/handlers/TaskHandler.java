// Stand-in for Play Core's service-call handler: the thread its requests run on.
package handlers;

import android.os.Handler;
import android.os.HandlerThread;

public final class TaskHandler {
    public final String name;
    private Handler handler;

    public TaskHandler(String name) {
        this.name = name;
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread(name);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
