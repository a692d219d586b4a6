// Stand-in for the measurement script engine's require function: loads a module from the registry.
package com.google.android.gms.internal.measurement;

import java.util.List;
import java.util.function.Supplier;

public final class RequireFunction extends ScriptValue {
    public final ModuleRegistry registry;

    public RequireFunction(ModuleRegistry registry) {
        super("require");
        this.registry = registry;
    }

    public ScriptValue call(List<ScriptValue> args) {
        Supplier<ScriptValue> module = registry.modules.get(String.valueOf(args.get(0).value));
        if (module == null) {
            throw new IllegalArgumentException("Cannot find module " + args.get(0).value);
        }
        return module.get();
    }
}
