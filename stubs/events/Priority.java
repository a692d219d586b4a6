// Stand-in for the transport runtime's event Priority.
package events;

public enum Priority {
    DEFAULT,
    HIGHEST
}
