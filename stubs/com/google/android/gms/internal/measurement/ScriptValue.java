// Stand-in for the measurement script engine's value; g is undefined.
package com.google.android.gms.internal.measurement;

public class ScriptValue {
    public static final ScriptValue undefined = new ScriptValue(null);

    public final Object value;

    public ScriptValue(Object value) {
        this.value = value;
    }
}
