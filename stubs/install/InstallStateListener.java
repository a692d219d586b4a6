// Stand-in for Play Core's InstallStateUpdatedListener: told each install status of an update.
package install;

public interface InstallStateListener {
    int DOWNLOADED = 11;

    void onStateUpdate(int installStatus);
}
