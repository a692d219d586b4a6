// Stand-in for Crashlytics' analytics event logger.
package events;

import android.os.Bundle;

public interface EventLogger {

    void logEvent(Bundle bundle);
}
