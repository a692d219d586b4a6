// Stand-in for the component runtime's dependency declaration.
package components;

public final class Dependency {
    public final Class<?> type;
    public final boolean required;

    public Dependency(Class<?> type, boolean required) {
        this.type = type;
        this.required = required;
    }

    public static Dependency required(Class<?> type) {
        return new Dependency(type, true);
    }
}
