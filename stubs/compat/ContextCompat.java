// Stand-in for AndroidX's ContextCompat.
package compat;

import android.content.Context;
import android.os.Process;

public final class ContextCompat {

    private ContextCompat() {
    }

    /**
     * Always calls Context.getColor, unlike AndroidX, which falls back to the resources below API
     * 23.
     */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
