package text;

/**
 * String building helpers of the compiled value classes.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Appends the last value and the closing text, and returns the whole string. */
    public static String appendTail(StringBuilder builder, Object value, String tail) {
        // A null value is appended as "null", following StringBuilder.append.
        return builder.append(value).append(tail).toString();
    }
}
