// Stand-in for a library parcelable read by TypedParcelCreator: a saved-state bundle.
package state;

import android.os.Bundle;
import android.os.Parcel;

public final class ParcelStateHolder {
    public final Bundle state;

    public ParcelStateHolder(Parcel in) {
        state = in.readBundle(ParcelStateHolder.class.getClassLoader());
    }
}
