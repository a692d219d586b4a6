// Stand-in for Firebase's subscriber registry.
package events;

public interface SubscriberRegistry {
    void registerListener(Subscriber subscriber);
}
