/*
 * Exercises TaskRunner, which is built from a target, an int action code and an argument, and
 * whose run performs the action that the code selects. The cases cover codes 1 to 11, 13 and 14,
 * using Robolectric shadows and small fake collaborators. Most cases call run directly and then
 * inspect the target or the argument for the outcome. ExecutionScope is tested on its own for
 * handing back its permit when queued work throws.
 */
package app.dispatch;

import androidx.legacy.content.WakefulBroadcastReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;

import abtesting.AbTesting;
import abtesting.ActiveExperiment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import completion.CompletionSource;
import components.ListHolder;
import components.ProviderSlot;
import events.Priority;
import executors.ThreadConfig;
import experiments.ExperimentManager;
import fonts.FontRequestCallback;
import firebase.FirebaseApp;
import inject.ValueSupplier;
import payloads.ExperimentPayload;
import sending.ForcedSendTask;
import tasks.TaskResultListener;
import tokens.TokenCallbackHolder;
import transport.ScheduledEvent;
import transport.TransportImpl;
import transport.TransportRuntime;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {

    @Test
    public void scopeIsReleasedEvenWhenTheWorkThrows() {
        Queue<Runnable> queued = new ArrayDeque<>();
        // The executor only queues the work, so the single permit taken by execute stays held
        // until the queued wrapper runs.
        ExecutionScope scope = new ExecutionScope(queued::add, 1);
        scope.execute(() -> {
            throw new IllegalStateException("boom");
        });
        assertEquals(0, scope.permits.availablePermits());
        // Running the wrapper rethrows the work's exception, yet the permit count goes back to 1.
        assertThrows(IllegalStateException.class, queued.remove()::run);
        assertEquals(1, scope.permits.availablePermits());
    }

    @Test
    public void typefaceGoesToTheFontCallback() {
        List<Typeface> got = new ArrayList<>();
        // Code 1 passes its typeface argument to the font callback.
        new TaskRunner((FontRequestCallback) got::add, 1, Typeface.MONOSPACE).run();
        assertEquals(List.of(Typeface.MONOSPACE), got);
    }

    @Test
    public void profileInstallIsPostedFiveToSixSecondsLater() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Code 2 posts the install to the main looper. The delay is the next scheduled time minus
        // now and must fall between 5000 and 5999 ms.
        new TaskRunner(null, 2, context).run();
        long delay = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertTrue("delay " + delay, delay >= 5000 && delay <= 5999);

        // Idling for 6000 ms runs the post wherever it fell in that window.
        looper.idleFor(Duration.ofMillis(6000));
        // The install runs on its own thread; this host has no ART profile to write.
        long deadline = System.currentTimeMillis() + 10_000;
        // Polls for up to 10 s because the log line comes from another thread.
        while (ShadowLog.getLogsForTag(DelayedInstallTask.TAG).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertEquals("Profile not writable for " + context.getPackageName(),
                ShadowLog.getLogsForTag(DelayedInstallTask.TAG).get(0).msg);
    }

    @Test
    public void jobFinishesWithoutReschedule() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // Code 3 marks the job finished and asks for no reschedule.
        new TaskRunner(service, 3, null).run();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void providerSlotTakesOneValue() {
        ProviderSlot slot = new ProviderSlot();
        List<ValueSupplier> got = new ArrayList<>();
        slot.pending = got::add;
        ValueSupplier value = () -> "component";
        // Code 4 gives the value to pending, stores it as state and clears pending. A second value
        // throws and leaves the first one in place.
        new TaskRunner(slot, 4, value).run();
        assertEquals(List.of(value), got);
        assertSame(value, slot.state);
        assertNull(slot.pending);
        assertThrows(IllegalStateException.class, new TaskRunner(slot, 4, (ValueSupplier) () -> "again")::run);
        assertSame(value, slot.state);
    }

    @Test
    public void listHolderQueuesSuppliersUntilSupplied() {
        ListHolder list = new ListHolder();
        ValueSupplier first = () -> "first";
        // While supplied is null, the supplier itself waits in unsupplied.
        new TaskRunner(list, 5, first).run();
        assertEquals(Set.of(first), list.unsupplied);

        list.supplied = new HashSet<>();
        // Once supplied exists, the supplier's result, "second", goes into it, and unsupplied is
        // left unchanged.
        new TaskRunner(list, 5, (ValueSupplier) () -> "second").run();
        assertEquals(Set.of("second"), list.supplied);
        assertEquals(Set.of(first), list.unsupplied);
    }

    @Test
    public void threadConfigAppliesBeforeTheRunnable() throws InterruptedException {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        List<Object> seen = new ArrayList<>();
        Runnable work = () -> {
            seen.add(Process.getThreadPriority(Process.myTid()));
            seen.add(StrictMode.getThreadPolicy().toString());
        };
        // Runs on a fresh thread so the priority and policy changes can't leak into the test
        // thread. seen records that both were in place when work ran.
        Thread thread = new Thread(new TaskRunner(new ThreadConfig(Process.THREAD_PRIORITY_BACKGROUND, policy), 7, work));
        thread.start();
        thread.join();
        assertEquals(List.of(Process.THREAD_PRIORITY_BACKGROUND, policy.toString()), seen);
    }

    @Test
    public void callableCompletesTheTask() {
        CompletionSource ok = new CompletionSource();
        // Code 8 completes the task with the callable's result, or with the very exception
        // instance it throws.
        new TaskRunner((Callable<String>) () -> "done", 8, ok).run();
        assertEquals("done", ok.taskCompletion.task.getResult());

        CompletionSource failed = new CompletionSource();
        IOException error = new IOException("no disk");
        new TaskRunner((Callable<String>) () -> {
            throw error;
        }, 8, failed).run();
        assertSame(error, failed.taskCompletion.task.getException());
    }

    @Test
    public void forcedSendUploadsTransportImplAtHighest() {
        TransportRuntime.Uploader uploader = TransportRuntime.getInstance().uploader;
        int before = uploader.events.size();
        // A count of 2 lets each of the two forced-send runs below show that it counted down once.
        CountDownLatch latch = new CountDownLatch(2);
        TransportImpl transport = new TransportImpl(new ScheduledEvent("cct", Priority.DEFAULT));
        // Code 9 uploads the transport's event with its priority raised from DEFAULT to HIGHEST,
        // using one attempt.
        new TaskRunner(new ForcedSendTask(transport), 9, latch).run();
        assertEquals(before + 1, uploader.events.size());
        ScheduledEvent sent = uploader.events.get(before);
        assertEquals("cct", sent.backendName);
        assertEquals(Priority.HIGHEST, sent.priority);
        assertEquals(1, (int) uploader.attempts.get(before));
        assertEquals(1, latch.getCount());

        // A target other than TransportImpl uploads nothing and logs an error, but still counts
        // the latch down.
        new TaskRunner(new ForcedSendTask("other"), 9, latch).run();
        assertEquals(before + 1, uploader.events.size());
        assertEquals(0, latch.getCount());
        assertEquals("Expected instance of `TransportImpl`, got `other`.",
                ShadowLog.getLogsForTag("TRuntime.ForcedSender").get(0).msg);
    }

    @Test
    public void experimentIsSetActiveOrTheFailureLogged() {
        ExperimentPayload payload = new ExperimentPayload("exp1", "var2", "open", 1000L, 60_000L, 5_000L);
        Map<String, ActiveExperiment> connector = new HashMap<>();
        // Code 10 stores the payload as an ActiveExperiment keyed by experiment id, with start
        // time 1000 ms and the two millisecond limits copied over.
        new TaskRunner(new ExperimentManager(new AbTesting(connector)), 10, payload).run();
        ActiveExperiment active = connector.get("exp1");
        assertEquals("var2", active.variantId);
        assertEquals("open", active.triggerEvent);
        assertEquals(1000L, active.startTime.getTime());
        assertEquals(60_000L, active.timeToLiveMillis);
        assertEquals(5_000L, active.triggerTimeoutMillis);

        // A null connector makes the activation fail, and the failure is logged at ERROR level.
        new TaskRunner(new ExperimentManager(new AbTesting(null)), 10, payload).run();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FIAM.Headless");
        assertEquals(Log.ERROR, logs.get(logs.size() - 1).type);
        assertTrue(logs.get(logs.size() - 1).msg.startsWith("Unable to set experiment as active"));
    }

    @Test
    public void wakefulIntentReleasesItsWakeLock() {
        PowerManager power = RuntimeEnvironment.getApplication().getSystemService(PowerManager.class);
        PowerManager.WakeLock lock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test:wakeful");
        lock.acquire();
        WakefulBroadcastReceiver.activeWakeLocks.put(7, lock);
        // Code 13 looks up the wake lock by the intent's id, releases it and removes it from the
        // map.
        new TaskRunner(null, 13, new Intent().putExtra(WakefulBroadcastReceiver.EXTRA_WAKE_LOCK_ID, 7)).run();
        assertFalse(lock.isHeld());
        assertFalse(WakefulBroadcastReceiver.activeWakeLocks.containsKey(7));
    }

    @Test
    public void listenerGetsTheTokenOrTheFailure() {
        TaskResultListener messaging = new TaskResultListener();
        // Code 14 fails the listener's task with an IOException here.
        new TaskRunner(FirebaseMessaging.getInstance(FirebaseApp.getInstance()), 14, messaging).run();
        assertTrue(messaging.task.getException() instanceof IOException);

        TokenCallbackHolder holder = new TokenCallbackHolder();
        TaskResultListener none = new TaskResultListener();
        // Code 6 fails while the holder has no token, and code 11 returns the stored token once it
        // is set.
        new TaskRunner(holder, 6, none).run();
        assertTrue(none.task.getException() instanceof IOException);

        holder.token = "token-1";
        TaskResultListener saved = new TaskResultListener();
        new TaskRunner(holder, 11, saved).run();
        assertEquals("token-1", saved.task.getResult());
    }
}
