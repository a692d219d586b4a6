// Stand-in for the reactive library's ExceptionHelper.
package errors;

public final class ExceptionHelper {

    private ExceptionHelper() {
    }

    /** Errors are thrown, runtime exceptions returned as they are, others wrapped. */
    public static RuntimeException wrapOrThrow(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
