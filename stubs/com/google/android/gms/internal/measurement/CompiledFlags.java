// Stand-in for the measurement SDK's compiled-flag holder, read before a setting is: flags here
// live in-process (MeasurementContext.Settings), so there is nothing to load.
package com.google.android.gms.internal.measurement;

public final class CompiledFlags {
    private CompiledFlags() {
    }

    public static void load() {
    }
}
