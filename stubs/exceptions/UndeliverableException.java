// Stand-in for the reactive library's wrapper of an error that could not be delivered.
package exceptions;

public final class UndeliverableException extends IllegalStateException {

    public UndeliverableException(Throwable cause) {
        super("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with.", cause);
    }
}
