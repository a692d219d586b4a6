// Stand-in for a library parcelable read by TypedParcelCreator: a result code and an optional Intent.
package result;

import android.content.Intent;
import android.os.Parcel;

public final class ParcelRecord {
    public final int resultCode;
    public final Intent data;

    public ParcelRecord(Parcel in) {
        resultCode = in.readInt();
        data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }
}
