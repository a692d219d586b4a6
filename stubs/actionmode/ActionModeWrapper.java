// Stand-in for AppCompat's SupportActionModeWrapper: a framework ActionMode over an AppCompat one.
package actionmode;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import menu.MenuWrapper;

public final class ActionModeWrapper extends ActionMode {
    public final Context context;
    public final ActionModeBase actionMode;

    public ActionModeWrapper(Context context, ActionModeBase actionMode) {
        this.context = context;
        this.actionMode = actionMode;
    }

    @Override public void setTitle(CharSequence title) { actionMode.title = title; }
    @Override public void setTitle(int resId) { actionMode.title = context.getString(resId); }
    @Override public void setSubtitle(CharSequence subtitle) { actionMode.subtitle = subtitle; }
    @Override public void setSubtitle(int resId) { actionMode.subtitle = context.getString(resId); }
    @Override public void setCustomView(View view) { actionMode.customView = view; }
    @Override public void invalidate() { actionMode.invalidate(); }
    @Override public void finish() { actionMode.finish(); }
    @Override public Menu getMenu() { return new MenuWrapper(context, actionMode.menu); }
    @Override public CharSequence getTitle() { return actionMode.title; }
    @Override public CharSequence getSubtitle() { return actionMode.subtitle; }
    @Override public View getCustomView() { return actionMode.customView; }
    /**
     * This stub builds a plain framework MenuInflater on the context, while AppCompat's wrapper
     * returns the wrapped action mode's own inflater.
     */
    @Override public MenuInflater getMenuInflater() { return new MenuInflater(context); }
}
