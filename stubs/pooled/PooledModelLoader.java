// Stand-in for Glide's HttpGlideUrlLoader: a URL loader over a model cache.
package pooled;

import loader.ModelLoader;

public final class PooledModelLoader implements ModelLoader {
    public final Object modelCache;

    public PooledModelLoader(Object modelCache) {
        this.modelCache = modelCache;
    }
}
