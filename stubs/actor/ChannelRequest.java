// Stand-in for DataStore's actor message: what is sent to the actor's channel.
package actor;

public final class ChannelRequest {
}
