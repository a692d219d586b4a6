// Stand-in for the measurement script engine's module registry: module name to its loader.
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.function.Supplier;

public final class ModuleRegistry {
    public Map<String, Supplier<ScriptValue>> modules;

    // kind is not read: only the registry is needed here.
    public ModuleRegistry(int kind) {
    }
}
