// Stand-in for Play services' app set ID request parcel.
package client;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRequest implements Parcelable {
    public final String packageName;

    public ParcelableRequest(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
    }
}
