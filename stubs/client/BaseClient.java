// Stand-in for Play services' BaseGmsClient: wraps the bound service's binder in its interface;
// without a bound service there is none.
package client;

import android.os.DeadObjectException;
import android.os.IBinder;

public abstract class BaseClient implements ApiClient {
    public IBinder binder;

    public Object getService() throws DeadObjectException {
        // A missing binder gives DeadObjectException here; BaseGmsClient throws
        // IllegalStateException when not connected.
        if (binder == null) {
            throw new DeadObjectException();
        }
        return createServiceInterface(binder);
    }

    protected abstract Object createServiceInterface(IBinder binder);
}
