// Stand-in for AppCompat's SupportMenuItem, the type its MenuItemImpl is used through.
package menucompat;

import android.view.MenuItem;

public interface MenuItemImpl extends MenuItem {
}
