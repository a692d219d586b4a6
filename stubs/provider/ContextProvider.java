// Stand-in for Lottie's network cache provider: the context whose cache folder is used.
package provider;

import android.content.Context;

public final class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}
