// Stand-in for the measurement script engine's internal.platform module: it names the platform.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class PlatformModule {
    public static final Supplier<ScriptValue> loader = () -> new ScriptValue("android");

    private PlatformModule() {
    }
}
