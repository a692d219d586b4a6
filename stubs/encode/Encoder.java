// Stand-in for Glide's Encoder.
package encode;

public interface Encoder {
}
