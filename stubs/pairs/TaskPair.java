// Stand-in for the reactive library's pair of a task and the executor its listeners run on.
package pairs;

public final class TaskPair {
    public final Object settings;
    public final Object executor;

    public TaskPair(Object settings, Object executor) {
        this.settings = settings;
        this.executor = executor;
    }
}
