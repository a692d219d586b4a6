// Stand-in for Glide's image header Reader.
package loader;

import java.io.IOException;

public interface ByteReader {
    short readShort() throws IOException;

    int readUnsignedShort() throws IOException;

    long skipBytes(long total) throws IOException;
}
