// Stand-in for Kotlin's string concatenation helper.
package strings;

public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
