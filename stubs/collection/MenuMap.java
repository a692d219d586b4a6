// Stand-in for AndroidX's SimpleArrayMap, as the action mode callback caches its menu wrappers.
package collection;

import java.util.HashMap;

public final class MenuMap<K, V> extends HashMap<K, V> {
}
