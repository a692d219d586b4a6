// Stand-in for the reactive library's scheduler supplier.
package callables;

import java.util.concurrent.Callable;

public interface SchedulerCallable extends Callable<Object> {
}
