// Stand-in for the measurement script engine's call: a named function with its arguments.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class q_2 extends n_2 {
    public final List<n_2> args;

    public q_2(String name, List<n_2> args) {
        super(name);
        this.args = args;
    }
}
