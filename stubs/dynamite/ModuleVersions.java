// Stand-in for Play services' DynamiteModule.VersionPolicy.IVersions.
package dynamite;

import android.content.Context;

public interface ModuleVersions {

    // the version inside the app
    int getStatus(Context context, String moduleId);

    // the version Play services offers
    int getLevel(Context context, String moduleId, boolean preferRemote);
}
