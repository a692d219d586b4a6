// Stand-in for the measurement SDK's flag list: a named setting with its default.
package measurement;

public final class Flags {
    public static final Flags BUNDLE_ARRAYS = new Flags("measurement.persisted_bundle_arrays", false);

    public final String name;
    public final boolean defaultValue;

    public Flags(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
