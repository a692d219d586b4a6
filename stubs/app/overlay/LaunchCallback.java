// Stand-in for the ad SDK's overlay callback told when a launcher intent has started.
package app.overlay;

public interface LaunchCallback {

    void onIntentLaunched();
}
