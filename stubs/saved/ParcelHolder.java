// Stand-in for a library saved state read by TypedParcelCreator: its super state, then an int.
package saved;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHolder {
    public final Parcelable superState;
    public int value;

    /**
     * Stops after the super state; value is never read and stays 0.
     */
    public ParcelHolder(Parcel in) {
        superState = in.readParcelable(ParcelHolder.class.getClassLoader());
    }
}
