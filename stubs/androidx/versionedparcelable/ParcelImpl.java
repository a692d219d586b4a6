// Stand-in for AndroidX's ParcelImpl: the wrapped object's values, as a bundle.
package androidx.versionedparcelable;

import android.os.Bundle;
import android.os.Parcel;

public final class ParcelImpl {
    public final Bundle values;

    public ParcelImpl(Parcel in) {
        values = in.readBundle(ParcelImpl.class.getClassLoader());
    }
}
