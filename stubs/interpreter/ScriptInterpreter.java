// Stand-in for the measurement script engine's evaluator: runs blocks in order and calls require;
// any other value evaluates to itself.
package interpreter;

import com.google.android.gms.internal.measurement.kb_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.q_2;

import java.util.ArrayList;
import java.util.List;

import script.ScriptRuntime;

public final class ScriptInterpreter {
    // kind selected the merged class in the original; only the evaluator is needed here.
    public ScriptInterpreter(int kind) {
    }

    public n_2 execute(ScriptRuntime runtime, n_2 value) {
        if (value instanceof o_2) {
            n_2 result = n_2.g;
            for (n_2 statement : (List<n_2>) value.value) {
                result = execute(runtime, statement);
            }
            return result;
        }
        if (value instanceof q_2) {
            n_2 function = runtime.get((String) value.value);
            if (!(function instanceof kb_2)) {
                throw new IllegalArgumentException(value.value + " is not a function");
            }
            List<n_2> args = new ArrayList<>();
            for (n_2 arg : ((q_2) value).args) {
                args.add(execute(runtime, arg));
            }
            return ((kb_2) function).call(args);
        }
        return value;
    }
}
