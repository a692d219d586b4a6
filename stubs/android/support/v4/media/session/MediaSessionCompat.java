// Stand-in for AndroidX media's MediaSessionCompat (only its parcelable parts).
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.ResultReceiver;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.TypedParcelCreator;

public final class MediaSessionCompat {

    /**
     * The library's MediaSessionCompat has public constructors that create a session; this one
     * cannot be built.
     */
    private MediaSessionCompat() {
    }

    public static final class QueueItem {
        public final MediaDescriptionCompat description;
        public final long queueId;

        public QueueItem(Parcel in) {
            description = (MediaDescriptionCompat) new TypedParcelCreator(1).createFromParcel(in);
            queueId = in.readLong();
        }
    }

    public static final class ResultReceiverWrapper {
        public ResultReceiver mResultReceiver;
    }

    public static final class Token {
        /** The framework session token. */
        public final Object inner;

        public Token(Object inner) {
            this.inner = inner;
        }
    }
}
