// Stand-in for kotlinx.coroutines' ChannelResult.Failed: what a full channel answers.
package channels;

public final class ChannelValue {
}
