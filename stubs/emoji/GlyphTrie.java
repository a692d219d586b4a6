// Stand-in for emoji2's MetadataRepo.Node: a trie of emoji entries by their codepoints.
package emoji;

import android.util.SparseArray;

public final class GlyphTrie {
    public final SparseArray<GlyphTrie> children;
    public MetadataNode data;

    public GlyphTrie(int size) {
        this.children = new SparseArray<>(size);
    }

    /** Puts entry under its codepoints start..end (inclusive). */
    public void insert(MetadataNode entry, int start, int end) {
        int codepoint = entry.codepointAt(start);
        GlyphTrie child = children.get(codepoint);
        if (child == null) {
            child = new GlyphTrie(1);
            children.put(codepoint, child);
        }
        if (end > start) {
            child.insert(entry, start + 1, end);
        } else {
            child.data = entry;
        }
    }
}
