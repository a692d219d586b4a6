// Stand-in for Play services' base service proxy: the remote binder and its interface token.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class va_2 implements IInterface {
    public final IBinder y;
    public final String z;

    public va_2(IBinder remote, String descriptor) {
        this.y = remote;
        this.z = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return y;
    }
}
