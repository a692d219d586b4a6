// Stand-in for the measurement service's context: its preferences, in-process settings and log.
package measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class MeasurementContext {
    public final Context context;
    public final Settings settings = new Settings();
    public final Logger logger = new Logger();

    public MeasurementContext(Context context) {
        this.context = context;
    }

    public SharedPreferences sharedPreferences() {
        return context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }

    public Settings settings() {
        return settings;
    }

    public Logger logger() {
        return logger;
    }

    /** Flag values set in this process; a flag never set keeps its default. */
    public static final class Settings {
        public final Map<Flags, Boolean> values = new HashMap<>();

        public boolean isEnabled(String appId, Flags flag) {
            return values.getOrDefault(flag, flag.defaultValue);
        }
    }

    public static final class Logger {
        public final ErrorLog errorLog = new ErrorLog();
    }

    /** Writes to the Android log under the measurement tag "FA". */
    public static final class ErrorLog {
        public void warn(Object value, String message) {
            Log.e("FA", message + ": " + value);
        }

        public void logError(String message) {
            Log.e("FA", message);
        }
    }
}
