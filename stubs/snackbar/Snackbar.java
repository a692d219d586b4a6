// Stand-in for Material's Snackbar: shows its bar at the bottom of the nearest CoordinatorLayout
// (else the window's content) and removes it once its duration has passed.
package snackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public final ViewGroup parent;
    public final SnackbarLayout view;
    public final int duration;

    public Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.view = new SnackbarLayout(parent.getContext(), text);
        this.duration = duration;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup fallback = null;
        for (Object current = view; current instanceof View; current = ((View) current).getParent()) {
            if (current instanceof CoordinatorLayout) {
                return new Snackbar((ViewGroup) current, text, duration);
            }
            if (current instanceof FrameLayout) {
                if (((View) current).getId() == android.R.id.content) {
                    return new Snackbar((ViewGroup) current, text, duration);
                }
                fallback = (ViewGroup) current;
            }
        }
        if (fallback == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(fallback, text, duration);
    }

    /** Adds an action button to the bar; clicking it runs the listener and dismisses the bar. */
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        // Each call here adds another button, even for empty text or a null listener; Material
        // reuses one action view and hides it in those cases.
        TextView action = new TextView(parent.getContext());
        action.setText(text);
        action.setTextColor(0xFF90CAF9);
        action.setPadding(24, 24, 24, 24);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        view.addView(action, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        return this;
    }

    public void show() {
        // The bar is added straight to the parent, with no animation; Material's Snackbar queues
        // through its manager, so only one shows at a time.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        parent.addView(view, params);
        if (duration != LENGTH_INDEFINITE) {
            long millis = duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration;
            view.postDelayed(this::dismiss, millis);
        }
    }

    public void dismiss() {
        ViewParent current = view.getParent();
        if (current == parent) {
            parent.removeView(view);
        }
    }
}
