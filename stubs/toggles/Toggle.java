// Stand-in for a library's on/off setting.
package toggles;

public final class Toggle {
    public boolean enabled;
}
