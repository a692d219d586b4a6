// Stand-in for Facebook Audience Network's WrappedParcelable: the wrapped object's marshalled bytes.
package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;

public final class WrappedParcelable {
    public final byte[] bytes;

    public WrappedParcelable(Parcel in) {
        bytes = in.createByteArray();
    }
}
