// Stand-in for the reactive library's SingleSource.
package streams;

public interface SingleSource {
    void subscribe(Observer observer);
}
