// Stand-in for Play services' Task under the name the ad overlay code uses.
package tasks;

public abstract class PendingTask extends SettingsResult {
}
