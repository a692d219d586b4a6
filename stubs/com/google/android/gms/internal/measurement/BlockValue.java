// Stand-in for the measurement script engine's block: values run in order.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class BlockValue extends ScriptValue {
    public BlockValue(List<ScriptValue> statements) {
        super(statements);
    }
}
