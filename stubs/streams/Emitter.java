// Stand-in for the reactive library's CompletableEmitter.
package streams;

public interface Emitter {
    void onComplete();

    void onError(Throwable error);
}
