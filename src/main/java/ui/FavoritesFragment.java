package ui;

import model.WallpapersModel;

/**
 * The grid of the favourite wallpapers, read again each time the tab is shown.
 */
public final class FavoritesFragment extends HomeFragment {

    @Override
    protected boolean lists(WallpapersModel wallpaper) {
        return wallpaper.isFavorite;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The adapter is null until the view exists, so a change of visibility before that reloads
        // nothing.
        if (!hidden && adapter != null) {
            reload();
        }
    }
}
