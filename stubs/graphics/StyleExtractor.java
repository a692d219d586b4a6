// Stand-in for AndroidX's TypefaceCompatBaseImpl.StyleExtractor.
package graphics;

public interface StyleExtractor {
    int getWeight(Object font);

    boolean isFlagged(Object font);
}
