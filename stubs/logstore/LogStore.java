// Stand-in for Crashlytics' log store.
package logstore;

public interface LogStore {

    void onEvent(String message, long timestamp);

    void reset();

    String getUserId();
}
