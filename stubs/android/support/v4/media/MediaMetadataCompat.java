// Stand-in for AndroidX media's MediaMetadataCompat: its values bundle.
package android.support.v4.media;

import android.os.Bundle;
import android.os.Parcel;

public final class MediaMetadataCompat {
    public final Bundle bundle;

    public MediaMetadataCompat(Parcel in) {
        bundle = in.readBundle(MediaMetadataCompat.class.getClassLoader());
    }
}
