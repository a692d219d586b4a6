// Stand-in for AndroidX's WindowInsetsControllerCompat.Impl: the window's view.
package viewcompat;

import android.view.View;

public class WindowController {
    public View view;

    public WindowController(View view) {
        this.view = view;
    }
}
