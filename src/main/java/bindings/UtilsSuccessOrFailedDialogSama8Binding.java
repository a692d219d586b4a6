/*
 * Binds a result model to the dialog: setModel stores the model and requests a rebind, and
 * executeBindings picks the icon from isSuccess and fills the title, the text and the rate
 * button's visibility.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R;

import databinding.ViewDataBinding;
import model.SuccessDialogModel;

/**
 * The result dialog: success or failure icon, title and text; the rate button shows while rating
 * is not done.
 */
public final class UtilsSuccessOrFailedDialogSama8Binding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final TextView des;
    public final Button rateButton;
    public final Button okButton;
    public SuccessDialogModel model;

    public UtilsSuccessOrFailedDialogSama8Binding(View root) {
        super(root);
        icon = root.findViewById(R.id.result_icon);
        title = root.findViewById(R.id.result_title);
        des = root.findViewById(R.id.result_des);
        rateButton = root.findViewById(R.id.result_rate);
        okButton = root.findViewById(R.id.result_ok);
    }

    public void setModel(SuccessDialogModel model) {
        this.model = model;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // isSuccess true picks ic_success and false picks error_icon.
        icon.setImageResource(model.isSuccess ? R.drawable.ic_success : R.drawable.error_icon);
        title.setText(model.title);
        des.setText(model.des);
        // GONE rather than INVISIBLE removes the button's space from the layout once rating is
        // done; okButton is only looked up here, not bound.
        rateButton.setVisibility(model.isRattingDone ? View.GONE : View.VISIBLE);
    }
}
