// Stand-in for the component runtime's optional provider: EMPTY until it is provided once, then
// the provided value; pending is the callback waiting for it.
package components;

import inject.ProviderCallback;
import inject.ValueSupplier;

public final class ProviderSlot {
    public static final ValueSupplier EMPTY = () -> null;

    public volatile ValueSupplier state = EMPTY;
    public ProviderCallback pending = value -> { };
}
