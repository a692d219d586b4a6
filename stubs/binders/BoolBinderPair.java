// Stand-in for a Play services safe-parcelable: a flag and a binder.
package binders;

import android.os.IBinder;

public final class BoolBinderPair {
    public final boolean flag;
    public final IBinder binder;

    public BoolBinderPair(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }
}
