// Stand-in for Play services' TaskCompletionSource, as Play Core's review code uses it.
package tasks;

public final class TaskCompletionSource extends TaskResultListener {
}
