// Stand-in for AndroidX's insets builder before API 29: replaces the system window insets.
package viewcompat;

import android.view.WindowInsets;

import graphics.Insets;

public final class InsetsBuilderApi20 extends InsetsBuilder {
    public WindowInsets insets;

    public InsetsBuilderApi20(WindowInsetsCompat insets) {
        this.insets = insets.toWindowInsets();
    }

    @Override
    public void setSystemWindowInsets(Insets i) {
        insets = insets.replaceSystemWindowInsets(i.left, i.top, i.right, i.bottom);
    }

    @Override
    public WindowInsetsCompat build() {
        return new WindowInsetsCompat(insets);
    }
}
