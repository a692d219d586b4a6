// Stand-in for a library's state keys.
package keys;

public final class StateKeys {
    public static final String primaryKey = "primary";

    private StateKeys() {
    }
}
