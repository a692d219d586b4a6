// Stand-in for Play services' Preconditions and safe-parcel reading helpers.
package common;

public final class DebugLog {

    private DebugLog() {
    }

    public static String requireNonEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
