// Stand-in for AndroidX media's MediaBrowserCompat (only its parcelable MediaItem).
package android.support.v4.media;

import android.os.Parcel;

public final class MediaBrowserCompat {

    /**
     * The library's MediaBrowserCompat has a public constructor taking a service component; this
     * one cannot be built.
     */
    private MediaBrowserCompat() {
    }

    public static final class MediaItem {
        public final int flags;
        public final MediaDescriptionCompat description;

        public MediaItem(Parcel in) {
            flags = in.readInt();
            description = (MediaDescriptionCompat) new TypedParcelCreator(1).createFromParcel(in);
        }
    }
}
