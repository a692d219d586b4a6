// Stand-in for Play services' Tasks factory.
package tasks;

public final class Tasks {

    private Tasks() {
    }

    /** A task already failed with the given exception. */
    public static TaskImpl forException(Exception exception) {
        TaskImpl task = new TaskImpl();
        task.complete(null, exception);
        return task;
    }
}
