// Stand-in for a library's state entry.
package state;

public final class StateEntry {
    public boolean valid;
    public boolean ready;
}
