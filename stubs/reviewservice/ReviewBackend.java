// Stand-in for Play Core's review service client. The Play Store is a host that is not here:
// without its package there is no connection, and requests fail.
package reviewservice;

import android.content.Context;
import android.content.pm.PackageManager;

import playcore.PlayLogger;

public final class ReviewBackend {
    public static final String STORE_PACKAGE = "com.android.vending";
    public static final PlayLogger logger = new PlayLogger("ReviewService");

    public final String packageName;
    public final ReviewConnection connection;

    public ReviewBackend(Context context) {
        packageName = context.getPackageName();
        ReviewConnection found = null;
        try {
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            found = new ReviewConnection(context, logger);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        connection = found;
    }
}
