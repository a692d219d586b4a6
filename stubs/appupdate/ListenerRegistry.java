// Stand-in for Play Core's install-state listener registry: while listeners are registered, it
// receives the store's install-status broadcasts and hands the status to each listener.
package appupdate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

import install.InstallStateListener;

public final class ListenerRegistry extends BroadcastReceiver {
    public static final String ACTION = "com.google.android.play.core.install.ACTION_INSTALL_STATUS";
    public final Context context;
    public final List<InstallStateListener> listeners = new ArrayList<>();

    public ListenerRegistry(Context context) {
        this.context = context;
    }

    public void register(InstallStateListener listener) {
        if (listeners.isEmpty()) {
            context.registerReceiver(this, new IntentFilter(ACTION), Context.RECEIVER_EXPORTED);
        }
        listeners.add(listener);
    }

    public void unregister(InstallStateListener listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra("install.status", 0);
        for (InstallStateListener listener : new ArrayList<>(listeners)) {
            // Listeners get only the bare install.status int here, 0 when absent, where Play Core
            // hands them an InstallState with error code and byte counts.
            listener.onStateUpdate(status);
        }
    }
}
