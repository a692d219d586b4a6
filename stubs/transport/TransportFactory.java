// Stand-in for the transport library's TransportFactory (named as a type only).
package transport;

public interface TransportFactory {
}
