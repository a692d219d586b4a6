// Stand-in for AndroidX's WindowInsetsCompat.Builder implementations.
package viewcompat;

import graphics.Insets;

public abstract class InsetsBuilder {
    public abstract void setSystemWindowInsets(Insets insets);

    public abstract WindowInsetsCompat build();
}
