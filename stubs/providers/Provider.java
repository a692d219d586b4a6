// Stand-in for the component runtime's version extractor: reads a value from the Context.
package providers;

import android.content.Context;

public interface Provider {
    String extract(Context context);
}
