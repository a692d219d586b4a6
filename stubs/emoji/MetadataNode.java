// Stand-in for emoji2's EmojiMetadata: one entry of the metadata list (field 4 its id, field 16
// its codepoints), read in place.
package emoji;

import app.util.SharedHelper;

import flatdata.MetadataRoot;
import flatdata.MetadataTable;

public final class MetadataNode {
    public final SharedHelper repo;
    public final int index;

    public MetadataNode(SharedHelper repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public MetadataTable table() {
        return ((MetadataRoot) repo.primary).entry(index);
    }

    public int codepointLength() {
        MetadataTable table = table();
        int field = table.offset(16);
        return field == 0 ? 0 : table.vectorLength(field);
    }

    public int codepointAt(int i) {
        MetadataTable table = table();
        return table.buffer.getInt(table.vector(table.offset(16)) + i * 4);
    }
}
