// Stand-in for the ad SDK's launcher intent info: what an ad's "open" asks to start.
package app.overlay;

import android.content.Intent;

public final class LauncherIntentInfo {
    public String url;
    public String mimeType;
    public String packageName;
    // "package/class"
    public String componentName;
    // decimal intent flags
    public String flags;
    public Intent intent;
    public boolean openWithUri;
    public LaunchResultListener listener;
}
