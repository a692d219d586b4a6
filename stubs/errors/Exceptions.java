// Stand-in for the reactive library's Exceptions.throwIfFatal.
package errors;

public final class Exceptions {

    private Exceptions() {
    }

    /** Rethrows the errors that no operator may swallow. */
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        // ThreadDeath passes through here, while RxJava rethrows it as fatal too.
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
