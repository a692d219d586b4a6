// Stand-in for the measurement script engine's number value.
package com.google.android.gms.internal.measurement;

public final class NumberValue extends ScriptValue {
    public NumberValue(Double value) {
        super(value);
    }
}
