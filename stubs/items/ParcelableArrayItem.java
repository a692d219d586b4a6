// Stand-in for a library parcelable read by TypedParcelCreator: a name and its int operations.
package items;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.TypedParcelCreator;

public final class ParcelableArrayItem {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ParcelableArrayItem> CREATOR = (Parcelable.Creator) new TypedParcelCreator(15);

    public final String name;
    public final int[] ops;

    public ParcelableArrayItem(Parcel in) {
        name = in.readString();
        ops = in.createIntArray();
    }
}
