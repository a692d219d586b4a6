// Stand-in for AndroidX's EmojiTextViewHelper: the text view it helps.
package text;

import android.widget.TextView;

public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
