// Stand-in for AppCompat's SubMenuBuilder: a submenu under a parent menu, opened from an item.
package menu;

public final class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parent;
    public final Item item;

    public SubMenuBuilder(MenuBuilder parent, int itemId) {
        this.parent = parent;
        this.item = new Item(itemId);
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parent.getRootMenu();
    }

    public static final class Item {
        public final int itemId;

        public Item(int itemId) {
            this.itemId = itemId;
        }
    }
}
