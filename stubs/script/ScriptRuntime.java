// Stand-in for the measurement script engine's scope: names declared here or in a parent scope.
package script;

import com.google.android.gms.internal.measurement.ScriptValue;

import interpreter.ScriptInterpreter;

import java.util.HashMap;
import java.util.Map;

public final class ScriptRuntime {
    public final ScriptRuntime parent;
    public final ScriptInterpreter interpreter;
    public final Map<String, ScriptValue> values = new HashMap<>();

    public ScriptRuntime(ScriptRuntime parent, ScriptInterpreter interpreter) {
        this.parent = parent;
        this.interpreter = interpreter;
    }

    public ScriptRuntime createChildScope() {
        return new ScriptRuntime(this, interpreter);
    }

    public void declare(String name, ScriptValue value) {
        values.put(name, value);
    }

    public ScriptValue get(String name) {
        ScriptValue value = values.get(name);
        return value != null || parent == null ? value : parent.get(name);
    }
}
