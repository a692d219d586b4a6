// Stand-in for AndroidX's ArrayMap(int capacity).
package collection;

import java.util.HashMap;

public final class SizedMap<K, V> extends HashMap<K, V> {
    public SizedMap(int capacity) {
        super(capacity);
    }
}
