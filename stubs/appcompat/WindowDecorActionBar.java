// Stand-in for AppCompat's WindowDecorActionBar, over the window's framework action bar.
package appcompat;

import android.app.ActionBar;

public final class WindowDecorActionBar {
    public final ActionBar actionBar;
    public boolean mHiddenByApp;

    public WindowDecorActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /**
     * Only the app's flag counts here; AppCompat also weighs hiding by the system.
     */
    public void updateVisibility(boolean fromSystem) {
        if (mHiddenByApp) {
            actionBar.hide();
        } else {
            actionBar.show();
        }
    }
}
