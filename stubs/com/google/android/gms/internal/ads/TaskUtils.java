// Stand-in for Play services' Tasks factory.
package com.google.android.gms.internal.ads;

import tasks.TaskImpl;

public final class TaskUtils {

    private TaskUtils() {
    }

    /** A task already failed with the given exception. */
    public static TaskImpl forException(Exception exception) {
        TaskImpl task = new TaskImpl();
        task.complete(null, exception);
        return task;
    }
}
