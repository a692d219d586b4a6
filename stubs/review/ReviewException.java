// Stand-in for Play Core's ReviewException: a failed review request and its error code.
package review;

public final class ReviewException extends Exception {
    public final int errorCode;

    public ReviewException(int errorCode, int kind) {
        super("Review Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
