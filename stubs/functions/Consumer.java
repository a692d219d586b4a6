// Stand-in for the reactive library's Consumer.
package functions;

public interface Consumer<T> {
    void accept(T value) throws Exception;
}
