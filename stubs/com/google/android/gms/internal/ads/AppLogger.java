// Stand-in for the ad SDK's class logger: a tag and a level.
package com.google.android.gms.internal.ads;

public final class AppLogger {
    public final String tag;
    public final int level;

    public AppLogger(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }
}
