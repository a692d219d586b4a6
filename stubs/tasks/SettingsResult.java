// Stand-in for Play services' Task under the name the settings and reactive code use.
package tasks;

public abstract class SettingsResult extends Task {
}
