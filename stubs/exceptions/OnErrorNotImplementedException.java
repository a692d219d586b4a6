// Stand-in for the reactive library's OnErrorNotImplementedException.
package exceptions;

public final class OnErrorNotImplementedException extends RuntimeException {
}
