package text;

/**
 * Kotlin's string extensions as the compiled app calls them.
 */
public final class StringExtensions {

    private StringExtensions() {
    }

    /** The text after the last '.', or "" when there is none. */
    public static String fileExtension(String name) {
        // For example, "a.b.png" gives "png", and a name ending in '.' gives "".
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** The text without the suffix, when it ends with it. */
    public static String stripSuffix(String suffix, String text) {
        // An empty suffix matches every text, which is returned unchanged.
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }
}
