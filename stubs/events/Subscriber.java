// Stand-in for Firebase's event subscriber.
package events;

public interface Subscriber {
}
