// Stand-in for Play services' Tasks.call state: the completion of the task the call completes.
package completion;

import executors.CompletableTask;

public final class CompletionSource {
    public final CompletableTask taskCompletion = new CompletableTask();
}
