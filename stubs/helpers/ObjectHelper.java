// Stand-in for the reactive library's ObjectHelper.
package helpers;

import app.util2.AppUtils;
import functions.Action;
import functions.Consumer;

public final class ObjectHelper {

    public static final Consumer<Object> EMPTY_CONSUMER = value -> {
    };

    /** Reports an error nobody handles, as the library's error hook does. */
    public static final Consumer<Throwable> ERROR_CONSUMER = AppUtils::reportUncaught;

    public static final Action EMPTY_ACTION = () -> {
    };

    private ObjectHelper() {
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
