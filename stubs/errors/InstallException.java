// Stand-in for Play Core's InstallException: a failed in-app update call and its error code.
package errors;

public final class InstallException extends Exception {
    public final int errorCode;

    public InstallException(int errorCode, int kind) {
        super("Install Error(" + errorCode + ")" + (errorCode == -9 ? ": The API is not available on this device." : ""));
        this.errorCode = errorCode;
    }
}
