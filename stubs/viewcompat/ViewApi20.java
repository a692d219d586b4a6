// Stand-in for AndroidX's ViewCompat.Api20Impl.
package viewcompat;

import android.view.View;
import android.view.WindowInsets;

public final class ViewApi20 {

    private ViewApi20() {
    }

    /** The view's own insets handling. */
    public static WindowInsets applyInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
