// Stand-in for the ad SDK's executors.
package com.google.android.gms.internal.ads;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class qs {
    public static final Executor b = AsyncTask.THREAD_POOL_EXECUTOR;

    private qs() {
    }
}
