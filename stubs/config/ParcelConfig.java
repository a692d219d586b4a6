// Stand-in for a library saved state read by TypedParcelCreator: its super state, then its settings.
package config;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelConfig {
    public final Parcelable superState;
    public String name;
    public float value;
    public boolean enabled;
    public String label;
    public int mode;
    public int count;

    public ParcelConfig(Parcel in) {
        superState = in.readParcelable(ParcelConfig.class.getClassLoader());
    }
}
