// Stand-in for the compat helper that builds the app's vibration effect.
package vibration;

import android.os.VibrationEffect;

public final class Vibration {
    public static final long MILLIS = 80;

    private Vibration() {
    }

    public static VibrationEffect createEffect() {
        return VibrationEffect.createOneShot(MILLIS, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
