// Stand-in for Glide's UnitModelLoader: the loader that hands a model back as its own data.
package loader;

public final class EmptyLoader implements ModelLoader {
    public static final EmptyLoader INSTANCE = new EmptyLoader();

    private EmptyLoader() {
    }
}
