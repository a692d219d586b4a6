// Stand-in for the reactive library's EmptySubscription: nothing to request or cancel.
package subscriptions;

import streams.Subscription;

public enum EmptySubscription implements Subscription {
    INSTANCE;

    /**
     * RxJava still reports n <= 0 to its plugins; this ignores it.
     */
    @Override
    public void request(long count) {
    }

    @Override
    public void cancel() {
    }
}
