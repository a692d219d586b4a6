// Stand-in for AndroidX's insets builder from API 30.
package viewcompat;

public final class InsetsBuilderApi30 extends InsetsBuilderApi29 {
    public InsetsBuilderApi30(WindowInsetsCompat insets) {
        super(insets);
    }
}
