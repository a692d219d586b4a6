// Stand-in for the reactive library's base of Flowable sources.
package reactive;

public abstract class BaseFlowable<T> implements Flowable<T> {
}
