// Stand-in for DataStore's actor loop (a suspend lambda): hands each queued request to the
// consumer until no message remains.
package actor;

import app.util.SharedHelper;

import channels.ChannelReceiver;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReceiveLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedHelper actor;

    public ReceiveLoop(SharedHelper actor, Continuation continuation) {
        super(2, continuation);
        this.actor = actor;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReceiveLoop(this.actor, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReceiveLoop) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A request is queued before the count goes up, so poll finds one for every count.
        do {
            ((Consumer<Object>) actor.secondary).accept(((ChannelReceiver) actor.tertiary).poll());
        } while (((AtomicInteger) actor.extra).decrementAndGet() != 0);
        return Unit.INSTANCE;
    }
}
