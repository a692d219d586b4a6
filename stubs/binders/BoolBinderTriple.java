// Stand-in for a Play services safe-parcelable: a flag and two binders.
package binders;

import android.os.IBinder;

public final class BoolBinderTriple {
    public final boolean flag;
    public final IBinder firstBinder;
    public final IBinder secondBinder;

    public BoolBinderTriple(boolean flag, IBinder firstBinder, IBinder secondBinder) {
        this.flag = flag;
        this.firstBinder = firstBinder;
        this.secondBinder = secondBinder;
    }
}
