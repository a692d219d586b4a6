// Stand-in for the measurement script engine's internal.platform module: it names the platform.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class n1_2 {
    public static final Supplier<n_2> x = () -> new n_2("android");

    private n1_2() {
    }
}
