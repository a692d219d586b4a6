// Stand-in for AppCompat's ActionMenuPresenter: its menu, callback, open submenu and overflow.
package widget;

import menu.MenuBuilder;
import menu.PresenterCallback;

public final class MenuPresenter {
    public MenuBuilder menu;
    public PresenterCallback callback;
    public int openSubMenuId;
    public boolean overflowShowing;

    public boolean isOverflowMenuShowing() {
        return overflowShowing;
    }
}
