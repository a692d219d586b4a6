// Stand-in for Glide's ByteArrayLoader.Converter.
package model;

public interface ByteArrayConverter {
    Object wrapBuffer(byte[] bytes);

    Class getDataClass();
}
