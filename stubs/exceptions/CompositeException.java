// Stand-in for the reactive library's CompositeException: several errors as one.
package exceptions;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CompositeException extends RuntimeException {
    public final List<Throwable> exceptions;

    public CompositeException(Throwable... exceptions) {
        super(exceptions.length + " exceptions occurred. ");
        // There is no empty check or de-duplication here, unlike RxJava.
        this.exceptions = Collections.unmodifiableList(Arrays.asList(exceptions));
    }
}
