// Stand-in for Reactive Streams' Publisher.
package streams;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
