/*
 * Hands out one coroutine scope per activity from a weak map. The scope is created on the first
 * request, together with an application-wide lifecycle listener that cancels and removes it when
 * that activity is destroyed.
 */
package common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Map;
import java.util.WeakHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * One coroutine scope per activity, on the main thread, cancelled when the activity is destroyed.
 */
public final class LifecycleScopes {
    /**
     * Weak keys let an entry go once its activity is otherwise unreachable; access is guarded by
     * the class lock.
     */
    private static final Map<Activity, CoroutineScope> scopes = new WeakHashMap<>();

    private LifecycleScopes() {
    }

    public static synchronized CoroutineScope getLifecycleScope(Activity activity) {
        CoroutineScope scope = scopes.get(activity);
        if (scope == null) {
            // A supervisor job keeps one failed child from cancelling its siblings. The immediate
            // main dispatcher runs work at once when the caller is already on the main thread.
            CoroutineScope created = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
            scopes.put(activity, created);
            Application application = activity.getApplication();
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity destroyed) {
                    // The listener hears every activity of the application, so all other
                    // activities are ignored.
                    if (destroyed != activity) {
                        return;
                    }
                    // Unregistering first keeps the listener from staying attached after its only
                    // activity is gone.
                    application.unregisterActivityLifecycleCallbacks(this);
                    CoroutineScopeKt.cancel(created, null);
                    // The callback runs outside the synchronized method, so it takes the class
                    // lock itself.
                    synchronized (LifecycleScopes.class) {
                        scopes.remove(destroyed);
                    }
                }

                @Override
                public void onActivityCreated(Activity a, Bundle state) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle state) {
                }
            });
            scope = created;
        }
        return scope;
    }
}
