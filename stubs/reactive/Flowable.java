// Stand-in for the reactive library's Flowable type.
package reactive;

public interface Flowable<T> {
}
