/*
 * Binds one set option to a row: setModel stores the model and requests a rebind, and
 * executeBindings paints its background, icon and title.
 */
package bindings;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R;

import databinding.ViewDataBinding;
import model.SetOptionModel;

/**
 * A row of the set options: its colour, icon and title.
 */
public final class ModelSetOptionSama8Binding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public SetOptionModel model;

    public ModelSetOptionSama8Binding(View root) {
        super(root);
        icon = root.findViewById(R.id.option_icon);
        title = root.findViewById(R.id.option_title);
    }

    public void setModel(SetOptionModel model) {
        this.model = model;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // parseColor takes strings such as "#FF0000" and throws IllegalArgumentException on text
        // it cannot parse, so backgroundColor must be a valid colour string.
        root.setBackgroundColor(Color.parseColor(model.backgroundColor));
        icon.setImageResource(model.icon);
        title.setText(model.title);
    }
}
