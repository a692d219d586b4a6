// Stand-in for Play services' Continuation: work run on a finished task.
package tasks;

public interface Continuation {
    Object then(SettingsResult task);
}
