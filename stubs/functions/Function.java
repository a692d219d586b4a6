// Stand-in for the reactive library's Function.
package functions;

public interface Function<T, R> {
    R apply(T value) throws Exception;
}
