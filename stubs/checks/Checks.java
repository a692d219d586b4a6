// Stand-in for AndroidX core's Preconditions.checkArgument, message first.
package checks;

public final class Checks {
    private Checks() {
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
