/*
 * Tests the reactive.impl sources and observers by feeding them to a recording observer and
 * comparing its event log with an expected list. Rec turns every callback into a short string.
 * source() builds a Source from a lambda, so a test can make any sequence of calls, including
 * calls after a terminal event. Before and after each test, the current thread's
 * uncaught-exception handler is swapped so that reported errors land in the reported list. Errors
 * the code cannot deliver to the observer are then checked there.
 */
package reactive.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import disposables.Disposable;
import disposal.EmptyDisposable;
import exceptions.CompositeException;
import functions.Action;
import pairs.TaskPair;
import queues.QueueSubscriptionBase;
import streams.Observer;
import streams.Source;
import streams.Subscriber;
import streams.Subscription;
import tasks.TaskImpl;

public class ReactiveImplTest {

    /**
     * Errors that reached the thread's uncaught-exception handler during the test. Tests expect an
     * error that arrives after a terminal event to show up here instead of in an observer's
     * events.
     */
    final List<Throwable> reported = new ArrayList<>();
    /**
     * The handler that was in place before the test, so restore can put it back.
     */
    Thread.UncaughtExceptionHandler saved;

    /**
     * Disposable whose flag lets a test check that an upstream or inner resource was disposed.
     */
    static final class Res implements Disposable {
        boolean disposed;

        @Override
        public void dispose() {
            disposed = true;
        }
    }

    /** Records events as "sub", "ok:value", "err:Type", "done". */
    static final class Rec implements Observer, Subscriber<Object> {
        final List<String> events = new ArrayList<>();
        /**
         * The last Disposable or Subscription passed to onSubscribe. onNext casts it back to poll
         * or cancel it.
         */
        Object upstream;
        /**
         * Amount to request in onSubscribe; 0 means no request call is made.
         */
        long request;
        /**
         * When set, onSubscribe asks for fusion mode 3 and records the granted mode. onNext then
         * records poll() instead of the value it was given.
         */
        boolean fuse;
        /**
         * Cancel once this many events follow "sub". With cancelAfter 2, "ok:1" makes size-1 equal
         * 1 and "ok:2" makes it 2, which triggers the cancel. The default 0 never matches, because
         * onNext always leaves at least two events.
         */
        int cancelAfter;

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            events.add("sub");
        }

        @Override
        public void onSubscribe(Subscription s) {
            upstream = s;
            events.add("sub");
            if (fuse) {
                events.add("fused:" + ((QueueSubscriptionBase) s).requestFusion(3));
            }
            if (request > 0) {
                s.request(request);
            }
        }

        @Override
        public void onNext(Object value) {
            events.add("ok:" + (fuse ? ((QueueSubscriptionBase) upstream).poll() : value));
            if (events.size() - 1 == cancelAfter) {
                ((Subscription) upstream).cancel();
            }
        }

        @Override
        public void onSuccess(Object value) {
            events.add("ok:" + value);
        }

        @Override
        public void onError(Throwable error) {
            events.add("err:" + error.getClass().getSimpleName());
        }

        @Override
        public void onComplete() {
            events.add("done");
        }
    }

    interface Body {
        void run(Observer o);
    }

    /**
     * Anonymous Source whose subscribeActual just runs the body with the subscriber, so the body
     * decides every call the observer sees.
     */
    static Source source(Body body) {
        return new Source() {
            @Override
            protected void subscribeActual(Observer o) {
                body.run(o);
            }
        };
    }

    /**
     * Arrays.asList gives a list whose equals compares element by element with the ArrayList logs.
     */
    @SafeVarargs
    static <T> List<T> list(T... events) {
        return Arrays.asList(events);
    }

    @Before
    public void catchReports() {
        saved = Thread.currentThread().getUncaughtExceptionHandler();
        // Only the current thread's handler is replaced, so the assertions on reported rely on
        // reports being made on the test thread.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> reported.add(e));
    }

    @After
    public void restore() {
        Thread.currentThread().setUncaughtExceptionHandler(saved);
    }

    @Test
    public void emptySourceCompletesAtOnce() {
        Rec rec = new Rec();
        EmptySource.INSTANCE.subscribe(rec);
        assertEquals(list("sub", "done"), rec.events);
        // An empty source hands the shared EmptyDisposable to onSubscribe instead of a live
        // subscription.
        assertSame(EmptyDisposable.INSTANCE, rec.upstream);
        assertNull(EmptySource.INSTANCE.call());
    }

    @Test
    public void iterableSourceEmitsItems() {
        Rec rec = new Rec();
        // Rec leaves request at 0 here, yet all three items and completion are still expected.
        new IterableSource(1, Arrays.asList(1, 2, 3)).subscribe(rec);
        assertEquals(list("sub", "ok:1", "ok:2", "ok:3", "done"), rec.events);
        // an unbounded request in onSubscribe takes the fast path; the source emits nothing more
        Rec fast = new Rec();
        fast.request = Long.MAX_VALUE;
        new IterableSource(1, Arrays.asList(1, 2)).subscribe(fast);
        assertEquals(list("sub", "ok:1", "ok:2", "done"), fast.events);

        // A null item ends the stream with NullPointerException after the items before it.
        Rec nulls = new Rec();
        new IterableSource(2, Arrays.asList(1, null)).subscribe(nulls);
        assertEquals(list("sub", "ok:1", "err:NullPointerException"), nulls.events);
        Rec empty = new Rec();
        // An empty iterable completes right after subscribing and gets EmptyDisposable rather than
        // a subscription.
        new IterableSource(1, Collections.emptyList()).subscribe(empty);
        assertEquals(list("sub", "done"), empty.events);
        assertSame(EmptyDisposable.INSTANCE, empty.upstream);
        Rec failing = new Rec();
        // An iterator() that throws is delivered as onError after "sub".
        new IterableSource(1, (Iterable<Object>) () -> {
            throw new IllegalStateException("no iterator");
        }).subscribe(failing);
        assertEquals(list("sub", "err:IllegalStateException"), failing.events);
        Rec cancelling = new Rec();
        // Cancels while handling "ok:2", so neither "ok:3" nor "done" is recorded.
        cancelling.cancelAfter = 2;
        new IterableSource(1, Arrays.asList(1, 2, 3)).subscribe(cancelling);
        assertEquals(list("sub", "ok:1", "ok:2"), cancelling.events);
    }

    @Test
    public void iterableSourceModeZeroRelaysOneValue() {
        Rec rec = new Rec();
        // Mode 0 wraps a Source. Its single success value becomes one onNext followed by
        // onComplete.
        new IterableSource(0, source(o -> {
            o.onSubscribe(new Res());
            o.onSuccess("v");
        })).subscribe(rec);
        assertEquals(list("sub", "ok:v", "done"), rec.events);

        Rec fused = new Rec();
        fused.fuse = true;
        IllegalStateException late = new IllegalStateException("late");
        new IterableSource(0, source(o -> {
            o.onSubscribe(new Res());
            o.onSuccess("w");
            o.onError(late);
        })).subscribe(fused);
        // Fusion mode 3 was requested and 2 was granted. The value is read through poll() rather
        // than taken from onNext.
        assertEquals(list("sub", "fused:2", "ok:w", "done"), fused.events);
        QueueSubscriptionBase queue = (QueueSubscriptionBase) fused.upstream;
        // After the value is consumed the queue is empty. The error that followed the success was
        // not delivered but reported.
        assertNull(queue.poll());
        assertTrue(queue.isEmpty());
        assertEquals(list(late), reported);
    }

    @Test
    public void multiModeObserverCallbacks() {
        MultiModeObserver o = new MultiModeObserver();
        // With no downstream, a success disposes the observer itself.
        o.onSubscribe(new Res());
        assertFalse(o.isDisposed());
        o.onSuccess("v");
        assertTrue(o.isDisposed());
        // the error callback reports; if the report itself throws, both go out as one
        RuntimeException handlerFailure = new IllegalArgumentException("handler");
        // This handler throws on its first report. The test expects the original error first and
        // then a CompositeException holding both the error and the handler's failure.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> {
            reported.add(e);
            if (reported.size() == 1) {
                throw handlerFailure;
            }
        });
        IllegalStateException error = new IllegalStateException("e");
        new MultiModeObserver().onError(error);
        assertSame(error, reported.get(0));
        assertEquals(list(error, handlerFailure), ((CompositeException) reported.get(1)).exceptions);
        MultiModeObserver completing = new MultiModeObserver();
        // onComplete runs whatever Action is held in upstreamDisposable. The exception it throws
        // is expected as the third report.
        completing.upstreamDisposable = (Action) () -> {
            throw new IllegalStateException("action");
        };
        completing.onComplete();
        assertEquals("action", reported.get(2).getMessage());
    }

    @Test
    public void multiModeObserverMapsToMaybeSources() {
        Rec rec = new Rec();
        Res upstream = new Res();
        Res inner = new Res();
        // The mapper gives an inner source that ends according to the value. A null value maps to
        // null, which should reach the downstream as NullPointerException.
        MultiModeObserver o = new MultiModeObserver(rec, v -> v == null ? null : source(in -> {
            in.onSubscribe(inner);
            if (v.equals("ok")) {
                in.onSuccess("mapped");
            } else if (v.equals("err")) {
                in.onError(new IOException());
            } else if (v.equals("done")) {
                in.onComplete();
            }
        }));
        o.onSubscribe(upstream);
        // The downstream receives the MultiModeObserver itself as its Disposable, not the upstream
        // one.
        assertSame(o, rec.upstream);
        o.onSuccess("ok");
        o.onSuccess("err");
        o.onSuccess("done");
        o.onSuccess(null);
        assertEquals(list("sub", "ok:mapped", "err:IOException", "done", "err:NullPointerException"), rec.events);
        // The "pending" inner source never signals, so dispose has to reach both the upstream and
        // the live inner subscription. The same inner Res is used by every inner source.
        o.onSuccess("pending");
        o.dispose();
        assertTrue(upstream.disposed && inner.disposed && o.isDisposed());
    }

    @Test
    public void safeEmitterDeliversOneTerminalEvent() {
        Rec rec = new Rec();
        Res held = new Res();
        SafeEmitter emitter = new SafeEmitter(rec);
        // The resource held by the emitter is disposed when it terminates.
        emitter.set(held);
        emitter.onComplete();
        assertTrue(held.disposed);
        // A second completion is dropped. An error after completion is reported instead of
        // delivered.
        emitter.onComplete();
        IllegalStateException late = new IllegalStateException();
        emitter.onError(late);
        assertEquals(list("done"), rec.events);
        assertEquals(list(late), reported);
        Rec nulls = new Rec();
        // A null error is turned into NullPointerException for the observer.
        new SafeEmitter(nulls).onError(null);
        assertEquals(list("err:NullPointerException"), nulls.events);
    }

    @Test
    public void subscribeSourceAdaptsTasksAndSingles() {
        // The direct executor runs callbacks on the calling thread, so events are present as soon
        // as complete() returns.
        Executor direct = Runnable::run;
        // Each pair is {result, exception}: a result gives a success, neither gives completion,
        // and an exception gives an error.
        Object[][] outcomes = {{"r", null}, {null, null}, {null, new IOException()}};
        List<List<String>> events = new ArrayList<>();
        for (Object[] outcome : outcomes) {
            TaskImpl task = new TaskImpl();
            Rec rec = new Rec();
            new SubscribeSource(0, new TaskPair(task, direct)).subscribe(rec);
            task.complete(outcome[0], (Exception) outcome[1]);
            events.add(rec.events);
        }
        assertEquals(Arrays.asList(list("sub", "ok:r"), list("sub", "done"), list("sub", "err:IOException")), events);

        Rec rec = new Rec();
        Res upstream = new Res();
        // Mode 1 wraps a Source. Disposing the Disposable that the downstream received must
        // dispose the upstream one.
        new SubscribeSource(1, source(o -> {
            o.onSubscribe(upstream);
            o.onSuccess("s");
        })).subscribe(rec);
        assertEquals(list("sub", "ok:s"), rec.events);
        ((Disposable) rec.upstream).dispose();
        assertTrue(upstream.disposed);
    }

    @Test
    public void zipCombinesValuesOrEnds() {
        Rec rec = new Rec();
        // The combiner gets an Object[] holding the inner values in index order.
        ZipCoordinator zip = new ZipCoordinator(rec, 3, a -> {
            Object[] v = (Object[]) a;
            return v[0] + "+" + v[1] + "+" + v[2];
        });
        for (int i = 0; i < 3; i++) {
            String v = "v" + i;
            // These sources call onSuccess without onSubscribe. The zip should emit once, after
            // the last inner succeeds.
            source(o -> o.onSuccess(v)).subscribe(zip.inners[i]);
        }
        assertEquals(list("ok:v0+v1+v2"), rec.events);

        for (String end : list("err", "done")) {
            Rec ended = new Rec();
            ZipCoordinator z = new ZipCoordinator(ended, 2, a -> a);
            Res other = new Res();
            // An error or empty completion from one inner should end the zip and dispose every
            // other inner. The later success and completion must then add nothing.
            z.inners[0].onSubscribe(other);
            if (end.equals("err")) {
                z.inners[1].onError(new IOException());
            } else {
                z.inners[1].onComplete();
            }
            z.inners[0].onSuccess("late");
            z.inners[1].onComplete();
            assertTrue(other.disposed && z.isDisposed());
            assertEquals(list(end.equals("err") ? "err:IOException" : "done"), ended.events);
        }
        IllegalStateException second = new IllegalStateException();
        ZipCoordinator twice = new ZipCoordinator(new Rec(), 1, a -> a);
        twice.inners[0].onError(new IOException());
        // A second error from an inner that already failed is reported, not delivered.
        twice.inners[0].onError(second);
        assertEquals(list(second), reported);

        Rec nulls = new Rec();
        // A combiner returning null should end the zip with NullPointerException.
        ZipCoordinator z = new ZipCoordinator(nulls, 1, a -> null);
        z.inners[0].onSuccess("v");
        assertEquals(list("err:NullPointerException"), nulls.events);
    }
}
