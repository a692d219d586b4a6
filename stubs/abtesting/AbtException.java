// Stand-in for Firebase A/B Testing's AbtException.
package abtesting;

public final class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
