// Stand-in for AppCompat's ActionMode: its title, subtitle, custom view and menu; invalidating and
// finishing go to its callback.
package actionmode;

import android.view.View;

import menu.MenuModel;

public final class ActionModeBase {
    public final ActionModeCallback callback;
    public final MenuModel menu;
    public CharSequence title;
    public CharSequence subtitle;
    public View customView;

    public ActionModeBase(ActionModeCallback callback, MenuModel menu) {
        this.callback = callback;
        this.menu = menu;
    }

    public void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    public void finish() {
        callback.onDestroyActionMode(this);
    }
}
