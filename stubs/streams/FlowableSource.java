// Stand-in for the reactive library's Flowable base: subscribe hands the subscriber to
// subscribeActual.
package streams;

public abstract class FlowableSource implements Publisher<Object> {

    @Override
    public final void subscribe(Subscriber<? super Object> subscriber) {
        // No null check or StrictSubscriber wrapping, unlike Flowable.
        subscribeActual(subscriber);
    }

    protected abstract void subscribeActual(Subscriber subscriber);
}
