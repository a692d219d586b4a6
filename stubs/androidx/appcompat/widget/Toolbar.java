// Stand-in for AppCompat's Toolbar: its menu view's presenter and its menu providers.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.concurrent.CopyOnWriteArrayList;

import widget.MenuPresenter;

public class Toolbar extends FrameLayout {
    /** The action menu view. */
    public final MenuView menuView = new MenuView();
    /** The menu host helper. */
    public final MenuHost menuHostHelper = new MenuHost();

    public Toolbar(Context context) {
        super(context);
    }

    public static final class MenuView {
        public MenuPresenter presenter;
    }

    public static final class MenuHost {
        public final CopyOnWriteArrayList<Object> menuProviders = new CopyOnWriteArrayList<>();
    }
}
