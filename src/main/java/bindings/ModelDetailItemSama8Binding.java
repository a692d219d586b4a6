/*
 * Binds one wallpaper to the detail screen. The constructor looks up its views once, setModel
 * stores the model and asks for a rebind, and executeBindings later draws the model's image and
 * favourite state.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R;

import util.WallpaperFiles;

import databinding.ViewDataBinding;
import model.WallpapersModel;

/**
 * The detail screen: the wallpaper large, its favourite toggle and its actions.
 */
public final class ModelDetailItemSama8Binding extends ViewDataBinding {
    public final ImageView image;
    public final Button favorite;
    public final Button set;
    public final Button setAs;
    public final Button crop;
    public final Button save;
    public final Button share;
    public WallpapersModel model;

    public ModelDetailItemSama8Binding(View root) {
        super(root);
        image = root.findViewById(R.id.detail_image);
        favorite = root.findViewById(R.id.detail_favorite);
        set = root.findViewById(R.id.detail_set);
        setAs = root.findViewById(R.id.detail_set_as);
        crop = root.findViewById(R.id.detail_crop);
        save = root.findViewById(R.id.detail_save);
        share = root.findViewById(R.id.detail_share);
    }

    public void setModel(WallpapersModel model) {
        this.model = model;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // model must be set before bindings run, since its path is read without a null check.
        image.setImageBitmap(WallpaperFiles.loadBitmap(root.getContext(), null, model.path));
        // Only the start drawable is set; the zeros clear the top, end and bottom drawables.
        favorite.setCompoundDrawablesRelativeWithIntrinsicBounds(
                model.isFavorite ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off, 0, 0, 0);
    }
}
