// Stand-in for AppCompat's SupportMenu.
package menu;

import android.view.Menu;

public interface MenuModel extends Menu {
}
