// Stand-in for AndroidX media's PlaybackStateCompat: state, position and speed.
package android.support.v4.media.session;

import android.os.Parcel;

public final class PlaybackStateCompat {
    public final int state;
    public final long position;
    public final float playbackSpeed;

    public PlaybackStateCompat(Parcel in) {
        // Only state, position and speed are read; AndroidX's PlaybackStateCompat goes on to read
        // more fields.
        state = in.readInt();
        position = in.readLong();
        playbackSpeed = in.readFloat();
    }
}
