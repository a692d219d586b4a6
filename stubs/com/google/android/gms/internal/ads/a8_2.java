// Stand-in for kotlinx.coroutines' ClosedSendChannelException.
package com.google.android.gms.internal.ads;

public final class a8_2 extends IllegalStateException {
    public a8_2(String message) {
        super(message);
    }
}
