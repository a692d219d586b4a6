// Stand-in for the transport runtime's Transport implementation: the context its events go with.
package transport;

public final class TransportImpl {
    public final ScheduledEvent scheduler;

    public TransportImpl(ScheduledEvent scheduler) {
        this.scheduler = scheduler;
    }
}
