// Stand-in for a library parcelable read by TypedParcelCreator: a class name and an id.
package items;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.TypedParcelCreator;

public final class TypedParcelItem {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<TypedParcelItem> CREATOR = (Parcelable.Creator) new TypedParcelCreator(18);

    public final String className;
    public final String who;

    public TypedParcelItem(Parcel in) {
        className = in.readString();
        who = in.readString();
    }
}
