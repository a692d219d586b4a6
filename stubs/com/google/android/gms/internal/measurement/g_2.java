// Stand-in for the measurement script engine's number value.
package com.google.android.gms.internal.measurement;

public final class g_2 extends n_2 {
    public g_2(Double value) {
        super(value);
    }
}
