package util;

import java.util.Arrays;
import java.util.List;

/**
 * Small helpers the compiled Kotlin code calls: data-class hashing, enum lookup, string templates.
 */
public final class KotlinHelpers {

    private KotlinHelpers() {
    }

    /** One step of a data-class hash: adds the value's hash (0 for null) and multiplies. */
    public static int hashStep(Object value, int result, int multiplier) {
        // For example, result 1, a value hash of 5 and multiplier 31 give 186. Overflow wraps
        // silently.
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** The crop library's output request-size options, in declaration order. */
    private static final List<String> REQUEST_SIZE_OPTIONS =
            Arrays.asList("NONE", "SAMPLING", "RESIZE_INSIDE", "RESIZE_FIT", "RESIZE_EXACT");

    /** The request-size option's ordinal, as the enum's valueOf would give it; an unknown name throws. */
    public static int ordinalOf(String name) {
        // This list must keep the enum's declaration order, since the index serves as its ordinal.
        // For example, "RESIZE_FIT" gives 3, and matching is case-sensitive.
        int ordinal = REQUEST_SIZE_OPTIONS.indexOf(name);
        if (ordinal < 0) {
            throw new IllegalArgumentException("No enum constant " + name);
        }
        return ordinal;
    }

    /** Kotlin's string template of three parts. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
