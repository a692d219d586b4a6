// Stand-in for the measurement script engine's helpers: statement-to-value conversion and the
// root runtime's statement count.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

import script.ScriptRuntime;

public final class ScriptValues {
    private ScriptValues() {
    }

    public static ScriptValue toValue(Statement statement) {
        if (statement.args == null) {
            return statement.literal instanceof Double ? new NumberValue((Double) statement.literal) : new ScriptValue(statement.literal);
        }
        List<ScriptValue> args = new ArrayList<>();
        for (Statement arg : statement.args) {
            args.add(toValue(arg));
        }
        return statement.command == null ? new BlockValue(args) : new CallValue(statement.command, args);
    }

    public static void countStatement(ScriptRuntime root) {
        root.declare("runtime.counter", new NumberValue((Double) root.get("runtime.counter").value + 1));
    }
}
