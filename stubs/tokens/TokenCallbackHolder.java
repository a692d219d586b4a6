// Stand-in for the messaging token store: the token saved for the app, if any; with no messaging
// server here, none can be fetched.
package tokens;

import java.io.IOException;

public final class TokenCallbackHolder {
    public volatile String token;

    public String getToken() throws IOException {
        String saved = token;
        if (saved == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        return saved;
    }
}
