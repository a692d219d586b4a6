// Stand-in for AppCompat's delegate: while an action mode bar is shown under the status bar,
// the status guard takes the top inset.
package delegate;

import android.graphics.Rect;

import viewcompat.WindowInsetsCompat;

public final class ActivityDelegate {
    public boolean actionModeShowing;

    /** The top inset left for the content. */
    public int updateStatusGuard(WindowInsetsCompat insets, Rect rect) {
        int top = insets != null ? insets.getTop() : rect.top;
        return actionModeShowing ? 0 : top;
    }
}
