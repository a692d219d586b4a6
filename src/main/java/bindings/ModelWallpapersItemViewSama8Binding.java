/*
 * Binds one wallpaper to a grid card. setModel records a change in dirtyFlags and requests a
 * rebind, and executeBindings decodes the image from the app's assets at the model's path.
 */
package bindings;

import android.graphics.BitmapFactory;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import java.io.IOException;
import java.io.InputStream;

import databinding.ViewDataBinding;
import model.WallpapersModel;

/**
 * A wallpaper of the grid: its card and its image.
 */
public final class ModelWallpapersItemViewSama8Binding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final AppCompatImageView imageView;
    public WallpapersModel model;

    public ModelWallpapersItemViewSama8Binding(View root, MaterialCardView cardView, AppCompatImageView imageView) {
        super(root);
        this.cardView = cardView;
        this.imageView = imageView;
    }

    public void setModel(WallpapersModel model) {
        this.model = model;
        dirtyFlags |= 1;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // With no model nothing is drawn and dirtyFlags stay set.
        if (model == null) {
            return;
        }
        try (InputStream in = root.getContext().getAssets().open(model.path)) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // A missing asset clears the image rather than leaving a recycled view's previous
            // picture in place.
            imageView.setImageDrawable(null);
        }
        // Flags are cleared only after a bind that had a model.
        dirtyFlags = 0;
    }
}
