// Stand-in for the ad SDK's listener told how a launcher intent went.
package app.overlay;

public interface LaunchResultListener {

    void onResultCode(int resultCode);

    void onLaunchResult(boolean launched);
}
