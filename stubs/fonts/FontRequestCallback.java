// Stand-in for AndroidX's FontRequestCallback: gets the typeface a font request retrieved.
package fonts;

import android.graphics.Typeface;

public interface FontRequestCallback {
    void onTypefaceRetrieved(Typeface typeface);
}
