package app.util;

import android.content.Context;

import tasks.Config;

/** One of the four stores SharedHelper.getInstance builds, once, with the application context. */
public final class SecondaryStore {
    public final Context context;
    public final Config config;

    public SecondaryStore(Context context, Config config) {
        // Keeps the passed references as they are; nothing here checks them for null.
        this.context = context;
        this.config = config;
    }
}
