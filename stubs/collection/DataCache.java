// Stand-in for AndroidX's LongSparseArray.
package collection;

import android.util.LongSparseArray;

public final class DataCache<E> extends LongSparseArray<E> {
}
