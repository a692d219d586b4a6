// Stand-in for the component runtime's lazy set: providers queue in unsupplied until the set is
// first read (supplied set), then their values go straight into supplied.
package components;

import java.util.HashSet;
import java.util.Set;

public final class ListHolder {
    public volatile Set<Object> supplied;
    public final Set<Object> unsupplied = new HashSet<>();
}
