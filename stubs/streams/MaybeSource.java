// Stand-in for the reactive library's MaybeSource.
package streams;

public interface MaybeSource {
    void subscribe(Observer observer);
}
