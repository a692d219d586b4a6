// Stand-in for Play Core's service connection to the Play Store's review service: the requests
// waiting for it, the count of bind requests and the thread its work runs on.
package reviewservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import handlers.TaskHandler;
import playcore.PlayLogger;
import tasks.TaskCompletionSource;

public final class ReviewConnection implements ServiceConnection {
    public final Context context;
    public final PlayLogger logger;
    public final Object lock = new Object();
    public final Set<TaskCompletionSource> pendingSources = new HashSet<>();
    public final AtomicInteger bindCount = new AtomicInteger();
    public final List<Runnable> waiting = new ArrayList<>();
    public IBinder service;
    public boolean binding;
    public final TaskHandler taskHandler = new TaskHandler("PlayCore-ReviewService");

    public ReviewConnection(Context context, PlayLogger logger) {
        this.context = context;
        this.logger = logger;
    }

    public Handler handler() {
        return taskHandler.getHandler();
    }

    /** Runs the request once the service is bound; binds it first when needed. */
    public void connect(Runnable request) {
        if (service != null) {
            request.run();
            return;
        }
        waiting.add(request);
        if (!binding) {
            Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage(ReviewBackend.STORE_PACKAGE);
            binding = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
            if (!binding) {
                failWaiting();
            }
        }
    }

    private void failWaiting() {
        waiting.clear();
        List<TaskCompletionSource> sources;
        synchronized (lock) {
            sources = new ArrayList<>(pendingSources);
        }
        for (TaskCompletionSource source : sources) {
            source.onFailure(new review.ReviewException(-1, 2));
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        handler().post(() -> {
            service = binder;
            List<Runnable> requests = new ArrayList<>(waiting);
            waiting.clear();
            for (Runnable request : requests) {
                request.run();
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        handler().post(() -> {
            service = null;
            binding = false;
        });
    }
}
