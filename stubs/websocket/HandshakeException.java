// Stand-in for Java-WebSocket's InvalidHandshakeException (unchecked here, as its callers throw it undeclared).
package websocket;

public final class HandshakeException extends RuntimeException {
    public HandshakeException(String message) {
        super(message);
    }
}
