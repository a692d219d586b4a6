// Stand-in for Play services' Continuation, as the settings fetch uses it.
package tasks;

public interface TaskContinuation {

    Object onSettingsResult(PendingTask task);
}
