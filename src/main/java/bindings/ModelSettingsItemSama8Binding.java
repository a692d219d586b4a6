/*
 * Binds one setting to a row: setModel stores the model and requests a rebind, and executeBindings
 * fills the icon, its tint, the title and the description.
 */
package bindings;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R;

import databinding.ViewDataBinding;
import model.SettingModel;

/**
 * A settings row: tinted icon, title and description.
 */
public final class ModelSettingsItemSama8Binding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final TextView description;
    public SettingModel model;

    public ModelSettingsItemSama8Binding(View root) {
        super(root);
        icon = root.findViewById(R.id.settings_icon);
        title = root.findViewById(R.id.settings_title);
        description = root.findViewById(R.id.settings_description);
    }

    public void setModel(SettingModel model) {
        this.model = model;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        icon.setImageResource(model.icon);
        // iconTint is a colour resource id resolved through the context. Wrapping it in a
        // single-colour ColorStateList gives the icon the same tint in every state.
        icon.setImageTintList(ColorStateList.valueOf(root.getContext().getColor(model.iconTint)));
        title.setText(model.title);
        description.setText(model.description);
    }
}
