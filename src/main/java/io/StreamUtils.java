package io;

import java.io.Closeable;
import java.io.IOException;

/**
 * Kotlin's closeFinally as the compiled app calls it.
 */
public final class StreamUtils {

    private StreamUtils() {
    }

    /** Closes the stream; a failure to close is added to the cause when there is one. */
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        // With no pending failure, a close failure is thrown. With one, the close failure is
        // attached to it, so the pending failure stays the one reported.
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
