// Stand-in for the measurement script engine's call: a named function with its arguments.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class CallValue extends ScriptValue {
    public final List<ScriptValue> args;

    public CallValue(String name, List<ScriptValue> args) {
        super(name);
        this.args = args;
    }
}
