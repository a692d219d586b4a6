// Stand-in for Material's Snackbar view: a dark bar holding the message view.
package snackbar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class SnackbarLayout extends FrameLayout {
    public final TextView textView;
    public int animationMode;

    public SnackbarLayout(Context context, CharSequence text) {
        super(context);
        setBackground(new ColorDrawable(0xFF323232));
        textView = new TextView(context);
        textView.setId(getResources().getIdentifier("snackbar_text", "id", context.getPackageName()));
        textView.setText(text);
        textView.setPadding(24, 24, 24, 24);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAnimationMode(int mode) {
        // The mode is only stored here; Material uses it to choose between slide and fade
        // animations.
        animationMode = mode;
    }
}
