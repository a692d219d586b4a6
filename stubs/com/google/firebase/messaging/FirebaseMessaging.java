// Stand-in for Firebase Cloud Messaging: there is no messaging server here, so fetching the token
// fails with an IOException.
package com.google.firebase.messaging;

import firebase.FirebaseApp;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Executor initExecutor = Executors.newSingleThreadExecutor(run -> {
        Thread thread = new Thread(run, "Firebase-Messaging-Init");
        thread.setDaemon(true);
        return thread;
    });

    /** The one shared instance: there is only the default app. */
    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** Fetches the messaging token. */
    public String blockingGetToken() throws IOException {
        // Always throws here; real FCM fetches a token from its server.
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
