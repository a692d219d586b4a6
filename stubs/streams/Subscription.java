// Stand-in for Reactive Streams' Subscription.
package streams;

public interface Subscription {
    void request(long count);

    void cancel();
}
