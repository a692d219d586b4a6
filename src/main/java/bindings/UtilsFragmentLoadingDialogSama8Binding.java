/*
 * Binds a loading model's message to the loading dialog: setModel stores the model and requests a
 * rebind, and executeBindings sets the text.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R;

import databinding.ViewDataBinding;
import model.LoadingModel;

/**
 * The loading dialog: a progress bar and its message.
 */
public final class UtilsFragmentLoadingDialogSama8Binding extends ViewDataBinding {
    public final TextView message;
    public LoadingModel model;

    public UtilsFragmentLoadingDialogSama8Binding(View root) {
        super(root);
        message = root.findViewById(R.id.loading_message);
    }

    public void setModel(LoadingModel model) {
        this.model = model;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // model must be set first, since msg is read without a null check.
        message.setText(model.msg);
    }
}
