// Stand-in for Firebase's deferred component registrar: it keeps the subscribers registered.
package deferred;

import events.Subscriber;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeferredRegistrar {
    public final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public void register(Subscriber subscriber) {
        subscribers.add(subscriber);
    }
}
