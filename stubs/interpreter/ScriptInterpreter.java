// Stand-in for the measurement script engine's evaluator: runs blocks in order and calls require;
// any other value evaluates to itself.
package interpreter;

import com.google.android.gms.internal.measurement.BlockValue;
import com.google.android.gms.internal.measurement.CallValue;
import com.google.android.gms.internal.measurement.RequireFunction;
import com.google.android.gms.internal.measurement.ScriptValue;

import java.util.ArrayList;
import java.util.List;

import script.ScriptRuntime;

public final class ScriptInterpreter {
    // kind is not read: only the evaluator is needed here.
    public ScriptInterpreter(int kind) {
    }

    public ScriptValue execute(ScriptRuntime runtime, ScriptValue value) {
        if (value instanceof BlockValue) {
            ScriptValue result = ScriptValue.undefined;
            for (ScriptValue statement : (List<ScriptValue>) value.value) {
                result = execute(runtime, statement);
            }
            return result;
        }
        if (value instanceof CallValue) {
            ScriptValue function = runtime.get((String) value.value);
            if (!(function instanceof RequireFunction)) {
                throw new IllegalArgumentException(value.value + " is not a function");
            }
            List<ScriptValue> args = new ArrayList<>();
            for (ScriptValue arg : ((CallValue) value).args) {
                args.add(execute(runtime, arg));
            }
            return ((RequireFunction) function).call(args);
        }
        return value;
    }
}
