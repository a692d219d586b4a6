// Stand-in for Play services' base service proxy: the remote binder and its interface token.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class BaseServiceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
