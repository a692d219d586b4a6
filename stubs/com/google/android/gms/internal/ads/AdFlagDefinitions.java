// Stand-in for the ad SDK's flag definitions and their reader.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdFlagDefinitions {
    // loads app-open ads on a background thread
    public static final AdFlag appOpenBackgroundLoading = new AdFlag(false);
    // launcher intents open in a new task with custom tabs opted out
    public static final AdFlag launcherNewTask = new AdFlag(false);
    // launcher intents get custom tabs extras
    public static final AdFlag launcherCustomTabs = new AdFlag(true);

    /** Loads the flags; here they keep the values above. */
    public static void initialize(Context context) {
    }

    public Object get(AdFlag flag) {
        return flag.get();
    }
}
