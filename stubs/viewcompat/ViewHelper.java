// Stand-in for AndroidX's ViewCompat: its per-view map.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewHelper() {
    }
}
