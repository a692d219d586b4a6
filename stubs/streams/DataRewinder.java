// Stand-in for Glide's DataRewinder.
package streams;

public interface DataRewinder {
    Object resetBuffer();

    void flushBuffer();
}
