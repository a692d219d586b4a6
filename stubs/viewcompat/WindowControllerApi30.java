// Stand-in for AndroidX's WindowInsetsControllerCompat.Impl30: the platform insets controller.
package viewcompat;

import android.view.View;
import android.view.WindowInsetsController;

public final class WindowControllerApi30 extends WindowController {
    public WindowInsetsController insetsController;

    public WindowControllerApi30(View view) {
        super(view);
        insetsController = view != null ? view.getWindowInsetsController() : null;
    }
}
