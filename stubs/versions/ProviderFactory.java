// Stand-in for the component runtime's factory of a library version read from the Context.
package versions;

import android.content.Context;

import components.Component;
import providers.Provider;

public final class ProviderFactory implements Component.Factory {
    public final int kind;
    public final Provider provider;
    public final String name;

    public ProviderFactory(int kind, Provider provider, String name) {
        this.kind = kind;
        this.provider = provider;
        this.name = name;
    }

    @Override
    public Object create(Context context) {
        return new ComponentImpl(name, provider.extract(context));
    }
}
