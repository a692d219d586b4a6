// Stand-in for emoji2's MetadataList: the root table of the flat metadata buffer, whose field 6
// (the second) is the vector of entry tables.
package flatdata;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MetadataRoot extends MetadataTable {
    // The byte order is set (first argument) before the root offset is read (second).
    public MetadataRoot(ByteBuffer buffer) {
        super(buffer.order(ByteOrder.LITTLE_ENDIAN), buffer.position() + buffer.getInt(buffer.position()));
    }

    public MetadataTable entry(int index) {
        int at = vector(offset(6)) + index * 4;
        return new MetadataTable(buffer, at + buffer.getInt(at));
    }
}
