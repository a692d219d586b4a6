// Stand-in for Play services' RemoteCall: work done on a connected client, answered through
// the given result listener.
package api;

import client.ApiClient;

public interface RemoteCall {
    void accept(ApiClient client, Object resultListener);
}
