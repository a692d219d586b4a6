// Stand-in for Play services' app set ID client. Play services is not here: a client with a
// fallback fails with status 17 (API unavailable); the fallback (the local source) answers with
// an id kept in the app's preferences.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

import common.ApiException;

import java.util.UUID;

import tasks.SettingsResult;
import tasks.TaskImpl;
import tasks.Tasks;

public final class AppSetClient {
    public final Context context;
    public final AppSetClient fallback;

    public AppSetClient(Context context, AppSetClient fallback) {
        this.context = context;
        this.fallback = fallback;
    }

    public SettingsResult getAppSetIdInfo() {
        if (fallback != null) {
            return Tasks.forException(new ApiException(17));
        }
        SharedPreferences prefs = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
        String id = prefs.getString("app_set_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("app_set_id", id).apply();
        }
        TaskImpl task = new TaskImpl();
        task.complete(id, null);
        return task;
    }
}
