// Stand-in for the component runtime's Provider: supplies a component's value.
package inject;

public interface ValueSupplier {
    Object get();
}
