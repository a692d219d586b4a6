// Stand-in for AndroidX's OnApplyWindowInsetsListener.
package viewcompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
