// Stand-in for Play services' app set ID service proxy.
package service;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseServiceProxy;

public final class ServiceStub extends BaseServiceProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetService";

    public ServiceStub(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
