// Stand-in for the transport runtime's forced sender: the transport whose events it sends at once.
package sending;

public final class ForcedSendTask {
    public final Object transport;

    public ForcedSendTask(Object transport) {
        this.transport = transport;
    }
}
