// Stand-in for Play services' app set ID client: its service is the app set ID service.
package service;

import android.os.IBinder;

import client.BaseClient;

public final class ServiceClient extends BaseClient {

    @Override
    protected Object createServiceInterface(IBinder binder) {
        return new ServiceStub(binder);
    }
}
