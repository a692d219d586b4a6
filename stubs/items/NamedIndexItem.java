// Stand-in for a library parcelable read by TypedParcelCreator: a name and an index.
package items;

import android.os.Parcelable;
import android.support.v4.media.TypedParcelCreator;

public final class NamedIndexItem {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<NamedIndexItem> CREATOR = (Parcelable.Creator) new TypedParcelCreator(16);

    public String name;
    public int index;
}
