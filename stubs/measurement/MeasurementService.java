// Stand-in for Play services measurement's service: events are kept in memory, nothing is
// uploaded.
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import time.Clock;

public final class MeasurementService {
    public final MeasurementHost host;
    public final Clock clock = new Clock();
    public final List<Event> events = new CopyOnWriteArrayList<>();

    public MeasurementService(MeasurementHost host) {
        this.host = host;
    }

    public Clock getClock() {
        return clock;
    }

    public void logEvent(String origin, String name, Bundle params, boolean adjust, boolean checkConsent, long timestamp) {
        events.add(new Event(origin, name, params, timestamp));
    }

    public record Event(String origin, String name, Bundle params, long timestamp) {
    }
}
