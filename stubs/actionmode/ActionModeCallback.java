// Stand-in for AppCompat's ActionMode.Callback.
package actionmode;

import android.view.MenuItem;

import menu.MenuModel;

public interface ActionModeCallback {
    boolean onCreateActionMode(ActionModeBase mode, MenuModel menu);

    boolean onPrepareActionMode(ActionModeBase mode, MenuModel menu);

    boolean onActionItemClicked(ActionModeBase mode, MenuItem item);

    void onDestroyActionMode(ActionModeBase mode);
}
