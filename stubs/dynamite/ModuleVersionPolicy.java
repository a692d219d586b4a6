// Stand-in for Play services' DynamiteModule.VersionPolicy.
package dynamite;

import android.content.Context;

import modules.ModuleSelection;

public interface ModuleVersionPolicy {

    ModuleSelection compare(Context context, String moduleId, ModuleVersions versions);
}
