// Stand-in for the ad SDK's service registry.
package adcore;

import adutil.AdUtils;

import app.overlay.AdOverlayHandler;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final AdUtils adsManager = new AdUtils();
    public final AdOverlayHandler overlayHandler = new AdOverlayHandler();
}
