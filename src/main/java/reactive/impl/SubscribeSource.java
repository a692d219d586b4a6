/*
 * In mode 0 the observer gets its SafeEmitter before any listener is attached, so it can dispose
 * early. Both listeners share that emitter. Errors while reading the task pair or attaching
 * listeners also end in emitter.onError.
 */
package reactive.impl;

import java.util.concurrent.Executor;

import errors.Exceptions;
import listeners.EmitterListener;
import pairs.TaskPair;
import streams.Observer;
import streams.SingleSource;
import streams.Source;
import tasks.SettingsResult;

/** Mode 0 adapts a task run on an executor; any other mode relays another source. */
public final class SubscribeSource extends Source {

    public final int mode;
    public final Object source;


    public SubscribeSource(int mode, Object source) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer observer) {

        switch (mode) {

            case 0:


                SafeEmitter emitter = new SafeEmitter(observer);
                observer.onSubscribe(emitter);


                try {
                    TaskPair taskPair = (TaskPair) source;
                    SettingsResult task = (SettingsResult) taskPair.settings;
                    Executor executor = (Executor) taskPair.executor;
                    // Success and failure listeners run on the pair's executor, and SafeEmitter
                    // lets only the first terminal signal through.
                    task.addOnSuccessListener(executor, new EmitterListener(emitter));
                    task.addOnFailureListener(executor, new EmitterListener(emitter));
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    emitter.onError(ex);
                }


                break;


            default:
                SingleSource s = (SingleSource) source;
                // Other modes subscribe the SingleSource with the observer wrapped in an
                // ObserverAdapter.
                ObserverAdapter adapter = new ObserverAdapter(observer);
                s.subscribe(adapter);
        }
    }


}
