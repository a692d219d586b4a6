// Stand-in for the transport runtime's TransportContext: the backend and priority events go with.
package transport;

import events.Priority;

public final class ScheduledEvent {
    public final String backendName;
    public final Priority priority;

    public ScheduledEvent(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /** The same backend at another priority. */
    public ScheduledEvent createEvent(Priority priority) {
        return new ScheduledEvent(backendName, priority);
    }
}
