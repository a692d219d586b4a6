// Stand-in for the component runtime's DeferredHandler: gets the provider once it is available.
package inject;

public interface ProviderCallback {
    void provide(ValueSupplier value);
}
