// Stand-in for Glide's RecyclableBufferedInputStream: a buffered stream whose buffer comes from
// and goes back to an array pool.
package streams;

import cache.ArrayPool;

import java.io.BufferedInputStream;
import java.io.InputStream;

public final class RecyclableBufferedStream extends BufferedInputStream {
    public final ArrayPool pool;

    public RecyclableBufferedStream(InputStream in, ArrayPool pool) {
        super(in, 1);
        this.pool = pool;
        buf = pool.get(65536);
    }

    /** Rewinds to the mark; fails once more than the mark limit was read. */
    @Override
    public synchronized void reset() {
        if (markpos < 0) {
            // Glide throws InvalidMarkException, an IOException, here; this is unchecked.
            throw new IllegalStateException("Mark has been invalidated");
        }
        pos = markpos;
    }

    /** Gives the buffer back to the pool; the stream can't be read after. */
    public synchronized void release() {
        if (buf != null) {
            pool.put(buf);
            buf = null;
        }
    }
}
