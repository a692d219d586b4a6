/*
 * Each subscription builds its own iterator, so every subscriber sees the items from the start. An
 * exception from iterator(), hasNext() or next(), or a null item, ends the stream with onError; an
 * empty iterable completes at once.
 */
package reactive.impl;

import java.util.Iterator;

import disposal.EmptyDisposable;
import errors.Exceptions;
import helpers.ObjectHelper;
import iteration.IteratorSubscription;
import streams.FlowableSource;
import streams.MaybeSource;
import streams.Source;
import streams.Subscriber;

/** Mode 0 relays a single-value source; any other mode emits the items of an {@link Iterable}. */
public final class IterableSource extends FlowableSource {

    public final int mode;
    public final Object source;

    public IterableSource(int mode, Object src) {
        this.mode = mode;
        source =src;
    }


    @Override
    public void subscribeActual(Subscriber observer) {
        switch (mode) {
            case 0:
                MaybeSource source = (MaybeSource) this.source;
                ((Source) source).subscribe(new FusedQueueSubscriber(observer));
                break;


            default:
                Iterable iterable = (Iterable) this.source;
                Iterator iterator;
                boolean hasNext;
                try {
                    iterator = iterable.iterator();
                    // hasNext is read before onSubscribe. This lets an empty or failing iterable
                    // end with a no-op disposable and never build an IteratorSubscription.
                    hasNext = iterator.hasNext();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown. Others are delivered only after an onSubscribe,
                    // because a subscriber must receive onSubscribe before any other signal.
                    Exceptions.throwIfFatal(ex);
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onError(ex);
                    return;
                }

                if (!hasNext) {
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onComplete();
                    return;
                }

                IteratorSubscription subscription = new IteratorSubscription(observer, iterator);
                observer.onSubscribe(subscription);
                // When the subscription's fastPath flag is set once onSubscribe returns, this
                // method does not run the loop.
                if (subscription.fastPath) {
                    return;
                }

                Throwable thr;

                for (; ; ) {
                    // Cancellation is checked before each next() and again after each onNext. A
                    // subscriber that cancels inside onNext therefore gets no further signals.
                    if (subscription.cancelled) {
                        return;
                    }

                    Object value;
                    try {
                        value = subscription.iterator.next();
                        // A null item fails the stream through the catch below instead of being
                        // passed on.
                        ObjectHelper.requireNonNull(value, "The iterator returned a null value");
                    } catch (Throwable ex) {
                        thr = ex;
                        break;
                    }

                    subscription.downstream.onNext(value);

                    if (subscription.cancelled) {
                        return;
                    }

                    boolean b;
                    try {
                        b = subscription.iterator.hasNext();
                    } catch (Throwable ex) {
                        thr = ex;
                        break;
                    }
                    if (!b) {
                        // With three items the loop emits all of them and sees hasNext false after
                        // the third. It then completes unless the subscriber cancelled.
                        if (!subscription.cancelled) {
                            subscription.downstream.onComplete();
                        }
                        return;
                    }
                }

                Exceptions.throwIfFatal(thr);
                subscription.downstream.onError(thr);

        }


    }


}
