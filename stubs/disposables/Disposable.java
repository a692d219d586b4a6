// Stand-in for the reactive library's Disposable: a resource or subscription that can be let go.
package disposables;

public interface Disposable {
    void dispose();
}
