// Stand-in for AndroidX Lifecycle's LifecycleRegistry, as ProcessLifecycleOwner uses it.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleRegistry {
    public final LifecycleOwner owner;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** The observer's onStart runs each time the app comes to the foreground. */
    public void addObserver(DefaultLifecycleObserver observer) {
        ActivityThread.currentApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            int started;
            // Unlike the library, which brings a new observer up to the current state at once,
            // this calls only onStart, and only on a later activity start.
            boolean stopped = true;

            @Override
            public void onActivityStarted(Activity activity) {
                if (++started == 1 && stopped) {
                    stopped = false;
                    observer.onStart(owner);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // A configuration change restarts the activity without leaving the foreground.
                if (--started == 0 && !activity.isChangingConfigurations()) {
                    stopped = true;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
