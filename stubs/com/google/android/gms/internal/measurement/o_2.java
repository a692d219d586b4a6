// Stand-in for the measurement script engine's block: values run in order.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class o_2 extends n_2 {
    public o_2(List<n_2> statements) {
        super(statements);
    }
}
