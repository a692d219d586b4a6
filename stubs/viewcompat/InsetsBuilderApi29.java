// Stand-in for AndroidX's insets builder from API 29: the platform WindowInsets.Builder.
package viewcompat;

import android.view.WindowInsets;

import graphics.Insets;

public class InsetsBuilderApi29 extends InsetsBuilder {
    public final WindowInsets.Builder builder;

    public InsetsBuilderApi29(WindowInsetsCompat insets) {
        WindowInsets platform = insets.toWindowInsets();
        builder = platform != null ? new WindowInsets.Builder(platform) : new WindowInsets.Builder();
    }

    @Override
    public void setSystemWindowInsets(Insets insets) {
        builder.setSystemWindowInsets(insets.toPlatformInsets());
    }

    @Override
    public WindowInsetsCompat build() {
        return new WindowInsetsCompat(builder.build());
    }
}
