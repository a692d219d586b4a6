// Stand-in for kotlinx.coroutines' ChannelResult.Closed: what a closed channel answers, with its cause.
package channels;

public final class ChannelClosed {
    public final Throwable cause;

    public ChannelClosed(Throwable cause) {
        this.cause = cause;
    }
}
