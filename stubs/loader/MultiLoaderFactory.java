// Stand-in for Glide's MultiModelLoaderFactory.
package loader;

public final class MultiLoaderFactory {
}
