// Stand-in for the ad SDK's flag definitions and their reader.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ef_2 {
    // loads app-open ads on a background thread
    public static final af_2 x9 = new af_2(false);
    // launcher intents open in a new task with custom tabs opted out
    public static final af_2 Q3 = new af_2(false);
    // launcher intents get custom tabs extras
    public static final af_2 P3 = new af_2(true);

    /** Loads the flags; here they keep the values above. */
    public static void a(Context context) {
    }

    public Object a(af_2 flag) {
        return flag.k();
    }

    public Object get(af_2 flag) {
        return flag.k();
    }
}
