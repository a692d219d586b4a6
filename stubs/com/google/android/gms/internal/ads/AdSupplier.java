// Stand-in for an ad SDK supplier interface.
package com.google.android.gms.internal.ads;

public interface AdSupplier {
    Object get();
}
