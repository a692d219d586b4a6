// Stand-in for Play Core's update service client. The Play Store is a host that is not here:
// without its package there is no task handler, and requests fail with InstallException(-9).
package appupdate;

import android.content.Context;
import android.content.pm.PackageManager;

import handlers.TaskHandler;
import playcore.PlayLogger;

public final class AppUpdateService {
    public static final PlayLogger logger = new PlayLogger("AppUpdateService");
    public final TaskHandler taskHandler;

    public AppUpdateService(Context context) {
        TaskHandler found = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            found = new TaskHandler("AppUpdateService");
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        taskHandler = found;
    }
}
