// Stand-in for the debug helpers of the layout and view-binding libraries.
package debug;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class DebugLog {
    public static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log(String label, int width, int height) {
        Log.d(TAG, label + " (" + width + "," + height + ")");
    }

    /** The first view with the id under one of the root's children. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup root = (ViewGroup) rootView;
        for (int i = 0; i < root.getChildCount(); i++) {
            View view = root.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
