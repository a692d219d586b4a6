// Stand-in for the measurement script engine's module registry: module name to its loader.
package androidx.lifecycle;

import com.google.android.gms.internal.measurement.n_2;

import java.util.Map;
import java.util.function.Supplier;

public final class g0_2 {
    public Map<String, Supplier<n_2>> a;

    // kind selected the merged class in the original; only the registry is needed here.
    public g0_2(int kind) {
    }
}
