// Stand-in for the measurement script engine's helpers: statement-to-value conversion (p) and the
// root runtime's statement count (x).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

import script.ScriptRuntime;

public final class m4_2 {
    private m4_2() {
    }

    public static n_2 p(c4_2 statement) {
        if (statement.args == null) {
            return statement.literal instanceof Double ? new g_2((Double) statement.literal) : new n_2(statement.literal);
        }
        List<n_2> args = new ArrayList<>();
        for (c4_2 arg : statement.args) {
            args.add(p(arg));
        }
        return statement.command == null ? new o_2(args) : new q_2(statement.command, args);
    }

    public static void x(ScriptRuntime root) {
        root.declare("runtime.counter", new g_2((Double) root.get("runtime.counter").value + 1));
    }
}
