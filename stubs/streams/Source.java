// Stand-in for the reactive library's Maybe/Single base: subscribe hands the observer to
// subscribeActual.
package streams;

public abstract class Source implements MaybeSource, SingleSource {

    @Override
    public final void subscribe(Observer observer) {
        // No null check, unlike Maybe and Single.
        subscribeActual(observer);
    }

    protected abstract void subscribeActual(Observer observer);
}
