// Stand-in for Glide's byte array pool: released arrays are handed out again.
package cache;

import java.util.ArrayList;
import java.util.List;

public final class ArrayPool {
    public final List<byte[]> free = new ArrayList<>();

    /** A free array of at least size bytes, or a new one. */
    public synchronized byte[] get(int size) {
        for (int i = 0; i < free.size(); i++) {
            if (free.get(i).length >= size) {
                return free.remove(i);
            }
        }
        return new byte[size];
    }

    public synchronized void put(byte[] array) {
        free.add(array);
    }
}
