// Stand-in for AppCompat's MenuBuilder.Callback.
package menu;

import android.view.MenuItem;

/**
 * AppCompat names the second method onMenuModeChange.
 */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onItemSelected(MenuBuilder menu);
}
