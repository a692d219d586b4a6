// Stand-in for the FlatBuffers runtime's Table: a table read in place from a little-endian buffer.
package flatdata;

import java.nio.ByteBuffer;

public class MetadataTable {
    public final ByteBuffer buffer;
    public final int position;

    public MetadataTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** Where the field of the given vtable slot sits, relative to position; 0 when absent. */
    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    /** The first element of the vector that the field at this offset points to. */
    public int vector(int field) {
        int at = position + field;
        return at + buffer.getInt(at) + 4;
    }

    public int vectorLength(int field) {
        int at = position + field;
        return buffer.getInt(at + buffer.getInt(at));
    }
}
