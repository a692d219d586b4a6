// Stand-in for Play services' Task: the result of work that completes later, with listeners.
package tasks;

import java.util.concurrent.Executor;

public abstract class Task {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    /** Runs the listener on the main thread once the task is complete. */
    public abstract Task addOnCompleteListener(OnCompleteListener listener);

    public abstract Task addOnSuccessListener(Executor executor, OnSuccessListener listener);

    public abstract Task addOnFailureListener(Executor executor, OnFailureListener listener);
}
