/*
 * Turns a failed HTTP response on the wrapped connection into a readable message with the URL, the
 * status code and the error body, or returns null when the status is 2xx. Closing the reader
 * disconnects the connection, so read the error body before calling close.
 */
package network;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.Logger;

public final class HttpErrorReader implements Closeable {

    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Read the error body of a response that is not 2xx
     *
     * @return error message or {@code null} if no error
     */
    public String readErrorBody() {
        HttpURLConnection conn = connection;
        try {
            int responseCode = conn.getResponseCode();
            // Integer division keeps only the status class, so 204 gives 2 and returns null, while
            // 404 gives 4 and goes on. If the status cannot be read at all, the exception is
            // swallowed and a message is still attempted.
            if (responseCode / 100 == 2) {
                // ignore 2xx
                return null;
            }
        }
        catch (IOException ignore) { }

        try {
            StringBuilder sb = new StringBuilder();
            sb.append("Unable to fetch ").append(conn.getURL()).append(". Failed with ")
                    .append(conn.getResponseCode()).append("\n");

            // A response without a body has no error stream; it reads as an empty body.
            InputStream errorStream = conn.getErrorStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                    errorStream != null ? errorStream : new ByteArrayInputStream(new byte[0])));
            StringBuilder errorStringBuilder = new StringBuilder();
            try {
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // Every line is stored with a trailing '\n', so the body's original line
                    // endings are normalized.
                    errorStringBuilder.append(line).append('\n');
                }
            } finally {
                try {
                    bufferedReader.close();
                } catch (Exception ignore) { }
            }

            sb.append(errorStringBuilder.toString());

            return sb.toString();
        }
        catch (IOException e) {
            // On failure the caller gets the exception's message in place of the body.
            Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
