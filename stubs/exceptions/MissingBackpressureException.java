// Stand-in for the reactive library's MissingBackpressureException.
package exceptions;

public final class MissingBackpressureException extends RuntimeException {
}
