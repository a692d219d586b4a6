package util;

/**
 * Small helpers the compiled value classes call.
 */
public final class CrashlyticsConfig {

    private CrashlyticsConfig() {
    }

    /** One step of a data-class hash: adds the value's hash (0 for null) and multiplies. */
    public static int hashStep(Object value, int result, int multiplier) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
