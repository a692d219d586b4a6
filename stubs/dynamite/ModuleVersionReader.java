// Stand-in for Play services' DynamiteModule version look-ups: the versions of the modules
// recorded here (none are installed by default; 0 means absent).
package dynamite;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ModuleVersionReader {
    public static final Map<String, Integer> local = new HashMap<>();
    public static final Map<String, Integer> remote = new HashMap<>();

    private ModuleVersionReader() {
    }

    public static int getLocalVersion(Context context, String moduleId) {
        return local.getOrDefault(moduleId, 0);
    }

    public static int getRemoteVersion(Context context, String moduleId, boolean preferRemote) {
        return remote.getOrDefault(moduleId, 0);
    }
}
