// Stand-in for Glide's EncoderRegistry.Entry: an encoder and the data class it handles.
package registry;

import encode.Encoder;

public final class EncoderEntry {
    public final Class dataClass;
    public final Encoder encoder;

    public EncoderEntry(Class dataClass, Encoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
