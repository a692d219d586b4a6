// Stand-in for AndroidX data binding's ViewDataBinding: the bound views of a layout, found by
// their tags, and a rebind of its variables run on the main thread.
package databinding;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    public final View root;
    public long dirtyFlags;
    public boolean rebindPending;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    /** The root (tag "layout/...") at index 0 and each view tagged "binding_N" at index N. */
    public static Object[] mapBindings(View root, int numBindings, Object includes) {
        // The includes argument is ignored here; AndroidX also maps the views of included layouts
        // through it.
        Object[] bindings = new Object[numBindings];
        Object tag = root.getTag();
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            bindings[0] = root;
        }
        mapChildren(root, bindings);
        return bindings;
    }

    private static void mapChildren(View view, Object[] bindings) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                Object tag = child.getTag();
                if (tag instanceof String && ((String) tag).startsWith("binding_")) {
                    bindings[Integer.parseInt(((String) tag).substring("binding_".length()))] = child;
                }
                mapChildren(child, bindings);
            }
        }
    }

    public void requestRebind() {
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                rebindPending = false;
            }
            executeBindings();
        });
    }

    protected abstract void executeBindings();
}
