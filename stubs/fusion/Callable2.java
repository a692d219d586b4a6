// Stand-in for the reactive library's ScalarCallable: a source whose value is known at once.
package fusion;

public interface Callable2 {
    Object call();
}
