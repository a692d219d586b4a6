// Stand-in for the measurement script engine's require function: loads a module from the registry.
package com.google.android.gms.internal.measurement;

import androidx.lifecycle.g0_2;

import java.util.List;
import java.util.function.Supplier;

public final class kb_2 extends n_2 {
    public final g0_2 registry;

    public kb_2(g0_2 registry) {
        super("require");
        this.registry = registry;
    }

    public n_2 call(List<n_2> args) {
        Supplier<n_2> module = registry.a.get(String.valueOf(args.get(0).value));
        if (module == null) {
            throw new IllegalArgumentException("Cannot find module " + args.get(0).value);
        }
        return module.get();
    }
}
