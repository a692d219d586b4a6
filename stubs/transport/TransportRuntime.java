// Stand-in for the transport runtime: its uploader records what it is given; nothing leaves the
// process.
package transport;

import java.util.ArrayList;
import java.util.List;

public final class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime();

    public final Uploader uploader = new Uploader();

    public static TransportRuntime getInstance() {
        return INSTANCE;
    }

    public static final class Uploader {
        public final List<ScheduledEvent> events = new ArrayList<>();
        public final List<Integer> attempts = new ArrayList<>();

        public synchronized void upload(ScheduledEvent event, int attempt) {
            events.add(event);
            attempts.add(attempt);
        }
    }
}
