// Stand-in for a library saved state read by TypedParcelCreator: its super state, then a flag.
package holder;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanHolder {
    public final Parcelable superState;
    public boolean value;

    public BooleanHolder(Parcel in) {
        superState = in.readParcelable(BooleanHolder.class.getClassLoader());
    }
}
