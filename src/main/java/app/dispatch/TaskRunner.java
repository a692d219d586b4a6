/*
 * Runs one of many small jobs, chosen by an integer kind, so a single Runnable type can be handed
 * to executors, handlers or threads for all of them. The constructor fixes kind, target and arg.
 * run() switches on kind and casts target and arg to the types that branch expects, so a
 * mismatched pair throws ClassCastException. Unlisted kinds, including 6, 11 and 12, go to the
 * token-holder branch.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import abtesting.AbtException;
import abtesting.ActiveExperiment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import completion.CompletionSource;
import components.ListHolder;
import components.ProviderSlot;
import events.Priority;
import executors.CompletableTask;
import executors.ThreadConfig;
import experiments.ExperimentManager;
import fonts.FontRequestCallback;
import handlers.AsyncHandlerFactory;
import inject.ProviderCallback;
import inject.ValueSupplier;
import logging.DebugLog;
import payloads.ExperimentPayload;
import sending.ForcedSendTask;
import tasks.TaskResultListener;
import tokens.TokenCallbackHolder;
import transport.ScheduledEvent;
import transport.TransportImpl;
import transport.TransportRuntime;

import androidx.legacy.content.WakefulBroadcastReceiver;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class TaskRunner implements Runnable {
  public final int kind;
  /**
   * Receiver object for the chosen kind; kinds 2 and 13 ignore it and read only arg.
   */
  public final Object target;
  public final Object arg;

  public TaskRunner(Object target, int kind, Object arg) {
    this.kind = kind;
    this.target = target;
    this.arg = arg;
  }

  /** Delivers the provided value that was passed to the provider. */
  private void deliverValue() {
    ProviderSlot slot = (ProviderSlot) target;
    ValueSupplier value = (ValueSupplier) arg;
    // The state is checked before taking the lock, so a call after a value has been stored throws
    // instead of overwriting it.
    if (slot.state != ProviderSlot.EMPTY) {
      throw new IllegalStateException("provide() can be called only once.");
    }
    ProviderCallback pending;
    // Taking the pending callback and storing the value happen together under the slot's lock; the
    // callback then runs outside the lock.
    synchronized (slot) {
      pending = slot.pending;
      slot.pending = null;
      slot.state = value;
    }
    pending.provide(value);
  }

  @Override
  public void run() {
    switch (kind) {
      case 5:
        ListHolder list = (ListHolder) target;
        ValueSupplier value = (ValueSupplier) arg;
        synchronized (list) {
          // With no supplied list yet, the supplier itself is parked unresolved in unsupplied;
          // otherwise it is resolved with get() and the result is added to supplied.
          boolean suppliedNull = list.supplied == null;
          (suppliedNull ? list.unsupplied : list.supplied)
                  .add(suppliedNull ? value : value.get());
        }
        break;

      case 14:
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        TaskResultListener listener = (TaskResultListener) arg;
        try {
          // The token is fetched blocking on this thread; any exception goes to onFailure rather
          // than propagating out of run().
          listener.onSuccess(messaging.blockingGetToken());
        } catch (Exception e) {
          listener.onFailure(e);
        }
        break;

      case 0:
        ExecutionScope scope = (ExecutionScope) target;
        Runnable runnable = (Runnable) arg;
        try {
          runnable.run();
        } finally {
          // Because release() is in finally, the scope is released even when the runnable throws.
          scope.release();
        }
        break;

      case 1:
        FontRequestCallback callback = (FontRequestCallback) target;
        Typeface typeface = (Typeface) arg;
        callback.onTypefaceRetrieved(typeface);
        break;

      case 2:
        Context context = (Context) arg;
        Handler handler;
        // On API 28 and above an async handler is built on the main looper; older versions use a
        // plain main-looper handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          handler = AsyncHandlerFactory.createAsync(Looper.getMainLooper());
        } else {
          handler = new Handler(Looper.getMainLooper());
        }
        Runnable task = new DelayedInstallTask(context, 1);

        // Post the task after a fixed 5 s delay plus up to 1 s of random jitter.
        Random random = new Random();
        // Math.max(1000, 1) is 1000, so randomMs is 0 to 999 and the total delay is 5000 to 5999
        // ms.
        int randomMs = random.nextInt(Math.max(1000, 1));

        handler.postDelayed(task, 5000 + randomMs);
        break;

      case 3:
        JobInfoSchedulerService js = (JobInfoSchedulerService) target;
        JobParameters params = (JobParameters) arg;
        // Passing false tells JobScheduler the job is done and must not be rescheduled.
        js.jobFinished(params, /* wantsReschedule= */ false);
        break;

      case 4:
        deliverValue();
        break;

      case 7:
        ThreadConfig threadConfig = (ThreadConfig) target;
        runnable = (Runnable) arg;
        // Priority and StrictMode policy are set on the current thread and are not restored after
        // the runnable; a null policy leaves the existing one.
        Process.setThreadPriority(threadConfig.priority);
        StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
        if (threadPolicy != null) {
          StrictMode.setThreadPolicy(threadPolicy);
        }
        runnable.run();
        break;

      case 8:
        Callable<?> callable = (Callable<?>) target;
        CompletionSource completionSource = (CompletionSource) arg;
        try {
          // The return value completes the task; any exception from the call completes it
          // exceptionally instead.
          Object result = callable.call();
          ((CompletableTask) completionSource.taskCompletion).setResult(result);
        } catch (Exception e) {
          ((CompletableTask) completionSource.taskCompletion).setException(e);
        }
        break;

      case 9:
        ForcedSendTask service = (ForcedSendTask) target;
        CountDownLatch latch = (CountDownLatch) arg;
        try {
          Priority priority = Priority.HIGHEST;
          // Only a TransportImpl exposes a scheduler; any other transport just logs a warning when
          // WARN is loggable and uploads nothing.
          if (service.transport instanceof TransportImpl) {
            TransportImpl transport = (TransportImpl) service.transport;
            ScheduledEvent event = transport.scheduler.createEvent(priority);
            TransportRuntime.getInstance().uploader.upload(event, 1);
          } else {
            String tag = DebugLog.tag("ForcedSender");
            if (Log.isLoggable(tag, Log.WARN)) {
              Log.w(
                      tag,
                      String.format("Expected instance of `TransportImpl`, got `%s`.", service.transport));
            }
          }
        } catch (SQLException e) {
          // Ignored; the latch is released either way.
        }
        latch.countDown();
        break;

      case 10:
        ExperimentManager fiamExperiment = (ExperimentManager) target;
        ExperimentPayload payload = (ExperimentPayload) arg;
        try {
          DebugLog.i("Updating active experiment: " + payload.toString());
          // The payload's start time in milliseconds becomes a Date; the other fields pass through
          // unchanged.
          ActiveExperiment active =
                  new ActiveExperiment(
                          payload.getExperimentId(),
                          payload.getVariantId(),
                          payload.getTriggerEvent(),
                          new Date(payload.getStartTimeMillis()),
                          payload.getTimeToLive(),
                          payload.getTriggerTimeoutMillis());
          fiamExperiment.analytics.setActive(active);
        } catch (AbtException e) {
          Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
        }
        break;

      default:
        // Handles every kind without its own case; unlike kind 14, it reads the token from the
        // holder. Java still routes kind 13 to its own case even though that case comes later.
        TokenCallbackHolder holder = (TokenCallbackHolder) target;
        listener = (TaskResultListener) arg;
        try {
          listener.onSuccess(holder.getToken());
        } catch (Exception e) {
          listener.onFailure(e);
        }
        break;

      case 13:
        Intent intent = (Intent) arg;
        // Releases the wake lock that WakefulBroadcastReceiver held for this intent.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
        break;
    }
  }
}
