/*
 * Starts a local JDK HttpServer and points HttpErrorReader at three of its paths: a 200, a 404
 * with a two-line body and a 500 with no body. A success yields null. An error yields "Unable to
 * fetch <url>. Failed with <code>" followed by each body line, every line ending in a newline. One
 * more test checks that close disconnects the connection.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpErrorReaderTest {
    private HttpServer server;
    private String base;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system pick a free port, which is read back into base after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> answer(exchange, 200, "fine"));
        server.createContext("/missing", exchange -> answer(exchange, 404, "no such file\nsecond line"));
        server.createContext("/empty", exchange -> {
            // A length of -1 sends headers with no body at all, so the reader has only the URL and
            // the code to report.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void answer(com.sun.net.httpserver.HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Sending the exact byte count first fixes the response length; closing the body stream
        // completes the exchange.
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @After
    public void stop() {
        // stop(0) shuts down without waiting, and each test gets its own server from start.
        server.stop(0);
    }

    private HttpErrorReader reader(String path) throws IOException {
        return new HttpErrorReader((HttpURLConnection) new URL(base + path).openConnection());
    }

    @Test
    public void successHasNoErrorBody() throws IOException {
        try (HttpErrorReader reader = reader("/ok")) {
            assertNull(reader.readErrorBody());
        }
    }

    @Test
    public void notFoundGivesUrlCodeAndBody() throws IOException {
        try (HttpErrorReader reader = reader("/missing")) {
            // Each body line, the last included, gets its own newline, even though the body sent
            // ended without one.
            assertEquals("Unable to fetch " + base + "/missing. Failed with 404\nno such file\nsecond line\n",
                    reader.readErrorBody());
        }
    }

    @Test
    public void errorWithoutBodyGivesUrlAndCode() throws IOException {
        try (HttpErrorReader reader = reader("/empty")) {
            assertEquals("Unable to fetch " + base + "/empty. Failed with 500\n", reader.readErrorBody());
        }
    }

    @Test
    public void closeDisconnects() throws IOException {
        boolean[] disconnected = {false};
        // This connection never touches the network; it only records whether disconnect was
        // called, so close can be checked on its own.
        HttpURLConnection connection = new HttpURLConnection(new URL(base + "/ok")) {
            @Override
            public void disconnect() {
                disconnected[0] = true;
            }

            @Override
            public boolean usingProxy() {
                return false;
            }

            @Override
            public void connect() {
            }
        };
        new HttpErrorReader(connection).close();
        assertTrue(disconnected[0]);
    }
}
