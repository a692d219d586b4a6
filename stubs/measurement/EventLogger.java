// Stand-in for Play services measurement's event logger.
package measurement;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String origin, String name, Bundle params);
}
