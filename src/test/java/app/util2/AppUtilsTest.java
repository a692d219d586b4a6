/*
 * Exercises AppUtils, a set of static helpers, under Robolectric: JSON parsing and writing,
 * integer division and log2 under every RoundingMode, a network check based on transport
 * capabilities, store intents that fall back to a network-error snackbar, snackbar styling and
 * timing, a favourite flag read from preferences, in-app review failure logging, vibration, view
 * measurement, dependency components and reactive helpers. The shared setup works in layers:
 * network() rewrites the active network's capabilities, coordinator() hosts a CoordinatorLayout in
 * a started activity so snackbars have a parent, and bar() picks the newest child of that layout.
 * A local assertThrows(Runnable, Class) replaces the JUnit version.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R;

import components.Component;
import components.Dependency;
import exceptions.UndeliverableException;
import java.io.IOException;
import java.math.RoundingMode;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import reactive.BaseFlowable;
import review.ReviewException;
import snackbar.SnackbarLayout;
import streams.Publisher;
import streams.Subscriber;
import streams.Subscription;
import subscriptions.EmptySubscription;
import subscriptions.ScalarSubscription;
import versions.ComponentImpl;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void jsonParsesAndWrites() throws Exception {
        // Objects become maps and arrays become lists, the integer 1 comes back as an Integer, and
        // a JSON null stays present as a key with a null value.
        Map<String, Object> map = AppUtils.parseJsonMap("{\"a\":{\"b\":[1,\"x\",null,{\"c\":true}]},\"n\":null}");
        List<?> list = (List<?>) ((Map<?, ?>) map.get("a")).get("b");
        assertEquals(Arrays.asList(1, "x", null, Map.of("c", true)), list);
        assertTrue(map.containsKey("n"));
        assertNull(map.get("n"));
        // Malformed input is reported as a checked IOException rather than a runtime exception.
        try {
            AppUtils.parseJsonMap("{not json");
            fail();
        } catch (IOException expected) {
        }
        // Insertion order fixes the key order in the expected text. The embedded quote is escaped,
        // doubles keep their fraction, and null values and list elements are written as null.
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("s", "q\"t");
        out.put("list", Arrays.asList(1, 2.5, false, null));
        out.put("none", null);
        assertEquals("{\"s\":\"q\\\"t\",\"list\":[1,2.5,false,null],\"none\":null}", AppUtils.toJsonString(out));
        // Bare values are written on their own: strings quoted, numbers and booleans as literals,
        // and null as null.
        assertEquals("\"x\"", AppUtils.toJsonString("x"));
        assertEquals("3", AppUtils.toJsonString(3));
        assertEquals("true", AppUtils.toJsonString(true));
        assertEquals("null", AppUtils.toJsonString(null));
    }

    @Test
    public void integerRounding() {
        // x, y, then DOWN UP CEILING FLOOR HALF_DOWN HALF_UP HALF_EVEN
        int[][] cases = {{7, 2, 3, 4, 4, 3, 3, 4, 4}, {5, 2, 2, 3, 3, 2, 2, 3, 2}, {-7, 2, -3, -4, -3, -4, -3, -4, -4},
                {8, 3, 2, 3, 3, 2, 3, 3, 3}, {-7, -3, 2, 3, 3, 2, 2, 2, 2}};
        // The order of the modes matches columns 2 to 8 of each row.
        RoundingMode[] modes = {RoundingMode.DOWN, RoundingMode.UP, RoundingMode.CEILING, RoundingMode.FLOOR,
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN};
        // Worked row: 7/2 = 3.5 gives 3 toward zero (DOWN, FLOOR, HALF_DOWN) and 4 otherwise,
        // since HALF_EVEN picks the even 4. For −7/−3 ≈ 2.33, only UP and CEILING reach 3.
        for (int[] c : cases) {
            for (int m = 0; m < modes.length; m++) {
                assertEquals(c[0] + "/" + c[1] + " " + modes[m], c[m + 2], AppUtils.divideRounded(c[0], c[1], modes[m]));
            }
        }
        // UNNECESSARY accepts only exact quotients, so 7/2 throws ArithmeticException. A zero
        // divisor throws whatever the mode.
        assertEquals(3, AppUtils.divideRounded(6, 2, RoundingMode.UNNECESSARY));
        assertThrows(() -> AppUtils.divideRounded(7, 2, RoundingMode.UNNECESSARY), ArithmeticException.class);
        assertThrows(() -> AppUtils.divideRounded(7, 0, RoundingMode.DOWN), ArithmeticException.class);

        // 8 is a power of two, so UNNECESSARY yields 3, while 9 throws. 5 lies between 4 and 8, so
        // FLOOR gives 2, CEILING gives 3, and UP on the exact 8 stays at 3.
        assertEquals(3, AppUtils.log2Rounded(8, RoundingMode.UNNECESSARY));
        assertThrows(() -> AppUtils.log2Rounded(9, RoundingMode.UNNECESSARY), ArithmeticException.class);
        assertEquals(2, AppUtils.log2Rounded(5, RoundingMode.FLOOR));
        assertEquals(3, AppUtils.log2Rounded(5, RoundingMode.CEILING));
        assertEquals(3, AppUtils.log2Rounded(8, RoundingMode.UP));
        // sqrt(2) * 128 = 181.02: 181 stays at 7, 182 rounds to 8
        assertEquals(7, AppUtils.log2Rounded(181, RoundingMode.HALF_UP));
        // The midpoint 2^7.5 is irrational, so no integer sits exactly on it, and HALF_EVEN rounds
        // 182 up just as HALF_UP would.
        assertEquals(8, AppUtils.log2Rounded(182, RoundingMode.HALF_EVEN));
        // Zero has no logarithm and is rejected as an illegal argument rather than as an
        // arithmetic error.
        assertThrows(() -> AppUtils.log2Rounded(0, RoundingMode.DOWN), IllegalArgumentException.class);

        // The end index may equal the size, because the bound is exclusive. One past it throws.
        AppUtils.checkToIndex(3, 3);
        assertThrows(() -> AppUtils.checkToIndex(4, 3), IndexOutOfBoundsException.class);
    }

    /**
     * Catching Throwable also traps the AssertionError raised by fail. The type check then rejects
     * it and reports it through e.toString(), so a missing throw still fails the test.
     */
    private static void assertThrows(Runnable run, Class<? extends Throwable> type) {
        try {
            run.run();
            fail("expected " + type.getSimpleName());
        } catch (Throwable e) {
            assertTrue(e.toString(), type.isInstance(e));
        }
    }

    /**
     * Replaces the capabilities of the current active network. A negative transport leaves the
     * capabilities without any transport type.
     */
    private void network(int transport) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (transport >= 0) {
            shadowOf(caps).addTransportType(transport);
        }
        shadowOf(cm).setNetworkCapabilities(network, caps);
    }

    @Test
    public void networkStateCountsWifiAndCellular() {
        network(NetworkCapabilities.TRANSPORT_WIFI);
        // Only WiFi and cellular transports count as available. Bluetooth does not, and neither
        // does a null active network info.
        assertTrue(AppUtils.isNetworkAvailable(app));
        network(NetworkCapabilities.TRANSPORT_CELLULAR);
        assertTrue(AppUtils.isNetworkAvailable(app));
        network(NetworkCapabilities.TRANSPORT_BLUETOOTH);
        assertFalse(AppUtils.isNetworkAvailable(app));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(AppUtils.isNetworkAvailable(app));
    }

    private CoordinatorLayout coordinator() {
        // The activity is taken through setup and gets the layout as its content view, so a
        // snackbar shown on the layout finds a parent to attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout layout = new CoordinatorLayout(activity);
        activity.setContentView(layout);
        return layout;
    }

    private static SnackbarLayout bar(CoordinatorLayout layout) {
        // A snackbar is added as the layout's last child, so the newest bar is at the final index.
        return (SnackbarLayout) layout.getChildAt(layout.getChildCount() - 1);
    }

    @Test
    public void storePagesOpenOrFallBack() {
        // Online through WiFi so the store pages are allowed to open.
        network(NetworkCapabilities.TRANSPORT_WIFI);
        CoordinatorLayout layout = coordinator();
        Activity activity = (Activity) layout.getContext();
        String pkg = app.getPackageName();
        // With true, the call marks rating as done in the ratting_done preferences and opens the
        // web details page for this package.
        AppUtils.openRatingPage(activity, layout, true);
        assertTrue(app.getSharedPreferences("ratting_done", 0).getBoolean("ratting_done_key", false));
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg, shadowOf(activity).getNextStartedActivity().getDataString());

        // only the market: links resolve now
        shadowOf(app).checkActivities(true);
        // Registering a resolver for each market intent, with matching action and data, lets these
        // intents start once activities are checked.
        for (String market : new String[] {"market://details?id=" + pkg, "market://search?q=pub:Lanvolor"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "store";
            info.activityInfo.name = "store.Main";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(market)), info);
        }
        // With false and a resolvable market link, the market details link is opened instead of
        // the web page.
        AppUtils.openRatingPage(activity, layout, false);
        assertEquals("market://details?id=" + pkg, shadowOf(activity).getNextStartedActivity().getDataString());
        AppUtils.openDeveloperPage(activity, layout);
        assertEquals("market://search?q=pub:Lanvolor", shadowOf(activity).getNextStartedActivity().getDataString());

        // Without any transport the device counts as offline: nothing is started, and a snackbar
        // shows the network_error text instead.
        network(-1);
        AppUtils.openDeveloperPage(activity, layout);
        assertNull(shadowOf(activity).getNextStartedActivity());
        TextView text = bar(layout).findViewById(R.id.snackbar_text);
        assertEquals(app.getString(R.string.network_error), text.getText().toString());
    }

    @Test
    public void snackbarsShowTintedBarsAndLeave() {
        CoordinatorLayout layout = coordinator();
        // Shown with duration −1 and tinted with colorFour. The first 100 ms of idling lets it
        // attach, and by 1600 ms in total it has been dismissed and removed.
        AppUtils.showSnackbar(app, layout, "Saved", -1, R.color.colorFour);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SnackbarLayout bar = bar(layout);
        TextView text = bar.findViewById(R.id.snackbar_text);
        assertEquals("Saved", text.getText().toString());
        // The bar's tint comes from the colour resource, while the text is white and centred.
        assertEquals(app.getColor(R.color.colorFour), bar.getBackgroundTintList().getDefaultColor());
        assertEquals(app.getColor(R.color.white), text.getCurrentTextColor());
        assertEquals(View.TEXT_ALIGNMENT_CENTER, text.getTextAlignment());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(0, layout.getChildCount());

        // The error variant is checked without idling: its text is plain white and carries
        // error_icon as the left compound drawable.
        AppUtils.showErrorSnackbar(app, layout, "Offline");
        TextView error = bar(layout).findViewById(R.id.snackbar_text);
        assertEquals(Color.WHITE, error.getCurrentTextColor());
        assertNotNull(error.getCompoundDrawables()[0]);
        assertEquals(R.drawable.error_icon, shadowOf(error.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    @Test
    public void favouriteLookupReadsPreference() {
        // The flag is stored as wallpaper_<id>_favorite in the add_favorite preferences and
        // defaults to false. Only id 7 is set.
        assertFalse(AppUtils.isWallpaperFavorite(app, 7));
        app.getSharedPreferences("add_favorite", 0).edit().putBoolean("wallpaper_7_favorite", true).commit();
        assertTrue(AppUtils.isWallpaperFavorite(app, 7));
        assertFalse(AppUtils.isWallpaperFavorite(app, 8));
    }

    @Test
    public void inAppReviewFailsWithoutPlayStore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No review service is available here, so after the main looper runs, the failure is
        // logged under InAppReview with a ReviewException carrying error code −1.
        AppUtils.requestInAppReview(activity);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("InAppReview").get(0);
        assertEquals("review request failed", item.msg);
        assertEquals(-1, ((ReviewException) item.throwable).errorCode);
    }

    @Test
    public void vibratesFor80Millis() {
        AppUtils.vibrate(app);
        // The helper asks the vibrator for a single 80 ms buzz.
        assertEquals(80, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void measuresViewsGoneAsZero() {
        View view = new View(app);
        // EXACTLY specs make the measured size equal the passed numbers.
        AppUtils.measureView(view, 40, 30, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
        assertEquals(40, view.getMeasuredWidth());
        assertEquals(30, view.getMeasuredHeight());
        FrameLayout frame = new FrameLayout(app);
        frame.setMinimumWidth(100);
        // AT_MOST caps the frame at 50 even though its minimum width is 100.
        AppUtils.measureViewAtMost(frame, 50, 20);
        assertEquals(50, frame.getMeasuredWidth());
        view.setVisibility(View.GONE);
        // A GONE view is measured as 0 × 0 whatever the specs say.
        AppUtils.measureView(view, 40, 30, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
        assertEquals(0, view.getMeasuredWidth());
        assertEquals(0, view.getMeasuredHeight());
    }

    @Test
    public void componentsMakeVersions() {
        // A constant component has type 1, and its factory returns a ComponentImpl holding the two
        // given strings.
        Component constant = AppUtils.createComponent("app", "1.0");
        assertEquals(1, constant.type);
        ComponentImpl made = (ComponentImpl) constant.factory.create(app);
        assertEquals("app", made.application);
        assertEquals("1.0", made.token);

        // A provider component declares one required Context dependency and computes its token
        // from the Context handed to its factory.
        Component provided = AppUtils.buildProvider("pkg", Context::getPackageName);
        Dependency dependency = provided.dependencies.get(0);
        assertSame(Context.class, dependency.type);
        assertTrue(dependency.required);
        assertEquals(app.getPackageName(), ((ComponentImpl) provided.factory.create(app)).token);
    }

    /** Records the signals a subscriber gets, requesting one item on subscribe. */
    static final class Recorder implements Subscriber<Object> {
        final List<Object> events = new ArrayList<>();
        Subscription subscription;

        @Override
        public void onSubscribe(Subscription s) {
            subscription = s;
            events.add("subscribe");
            // Requesting exactly one item is enough for the scalar sources used below and still
            // lets completion arrive.
            s.request(1);
        }

        @Override
        public void onNext(Object value) {
            events.add(value);
        }

        @Override
        public void onError(Throwable error) {
            events.add(error);
        }

        @Override
        public void onComplete() {
            events.add("complete");
        }
    }

    /**
     * Being Callable lets subscribeScalarMapped read the value directly instead of subscribing to
     * the flowable.
     */
    static final class CallableFlowable extends BaseFlowable<Object> implements Callable<Object> {
        final Object value;

        CallableFlowable(Object value) {
            this.value = value;
        }

        @Override
        public Object call() {
            return value;
        }
    }

    /**
     * subscribe throws, which proves that a callable publisher returned by the mapper is read
     * through call() alone.
     */
    static final class CallablePublisher implements Publisher<Object>, Callable<Object> {
        final Object value;

        CallablePublisher(Object value) {
            this.value = value;
        }

        @Override
        public void subscribe(Subscriber<? super Object> s) {
            throw new AssertionError("resolved through call()");
        }

        @Override
        public Object call() {
            return value;
        }
    }

    @Test
    public void scalarMappedSubscriptions() {
        // A flowable that is not Callable is not handled here, so the call returns false and the
        // mapper is never used.
        assertFalse(AppUtils.subscribeScalarMapped(new BaseFlowable<Object>() { }, new Recorder(), v -> null));

        Recorder empty = new Recorder();
        // A null callable value completes the subscriber at once without mapping, and the call
        // still returns true.
        assertTrue(AppUtils.subscribeScalarMapped(new CallableFlowable(null), empty, v -> null));
        assertEquals(Arrays.asList("subscribe", "complete"), empty.events);

        Recorder scalar = new Recorder();
        // 2 maps to a callable publisher of 20, which is delivered through a ScalarSubscription
        // and followed by completion.
        AppUtils.subscribeScalarMapped(new CallableFlowable(2), scalar, v -> new CallablePublisher((Integer) v * 10));
        assertEquals(Arrays.asList("subscribe", 20, "complete"), scalar.events);
        assertTrue(scalar.subscription instanceof ScalarSubscription);

        Recorder nullPublisher = new Recorder();
        // A null publisher from the mapper ends in EmptySubscription with a NullPointerException
        // as the error.
        AppUtils.subscribeScalarMapped(new CallableFlowable(2), nullPublisher, v -> null);
        assertSame(EmptySubscription.INSTANCE, nullPublisher.subscription);
        assertTrue(nullPublisher.events.get(1) instanceof NullPointerException);

        IllegalStateException boom = new IllegalStateException("boom");
        Recorder failing = new Recorder();
        // An exception thrown by the mapper reaches onError right after onSubscribe, with no
        // completion.
        AppUtils.subscribeScalarMapped(new CallableFlowable(2), failing, v -> {
            throw boom;
        });
        assertEquals(Arrays.asList("subscribe", boom), failing.events);

        Recorder plain = new Recorder();
        // A publisher that is not Callable is subscribed to directly, so its own signals pass
        // through unchanged.
        AppUtils.subscribeScalarMapped(new CallableFlowable(2), plain, v -> (Publisher<Object>) s -> {
            s.onSubscribe(EmptySubscription.INSTANCE);
            s.onNext(v);
            s.onComplete();
        });
        assertEquals(Arrays.asList("subscribe", 2, "complete"), plain.events);
    }

    @Test
    public void reactiveHelpers() {
        List<Throwable> caught = new ArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.currentThread().getUncaughtExceptionHandler();
        // Captures reports on the current thread. The previous handler is put back in finally so
        // later tests are unaffected.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> caught.add(e));
        try {
            IOException io = new IOException("io");
            AppUtils.reportUncaught(io);
            IllegalStateException state = new IllegalStateException();
            AppUtils.reportUncaught(state);
            AppUtils.reportUncaught(null);
            // A checked IOException arrives wrapped in UndeliverableException, an
            // IllegalStateException arrives as it is, and null turns into a NullPointerException.
            assertTrue(caught.get(0) instanceof UndeliverableException);
            assertSame(io, caught.get(0).getCause());
            assertSame(state, caught.get(1));
            assertTrue(caught.get(2) instanceof NullPointerException);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(old);
        }

        reactive.Source scheduler = new reactive.Source() { };
        // Returns whatever the supplier gives. A null result throws NullPointerException, and a
        // checked exception is rethrown inside a RuntimeException.
        assertSame(scheduler, AppUtils.requireScheduler(() -> scheduler));
        assertThrows(() -> AppUtils.requireScheduler(() -> null), NullPointerException.class);
        try {
            AppUtils.requireScheduler(() -> {
                throw new IOException("checked");
            });
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IOException);
        }

        reactive.Flowable<Object> flowable = new CallableFlowable(1);
        // Flowables pass through unchanged, an adapter is kept as the wrapper's source, and the
        // logger uses the class's simple name with level 1.
        assertSame(flowable, AppUtils.wrapFlowable(flowable));
        com.google.android.gms.internal.ads.AdapterSource adapter = new com.google.android.gms.internal.ads.AdapterSource() { };
        assertSame(adapter, AppUtils.wrapAdapter(adapter).source);
        assertEquals("AppUtilsTest", AppUtils.createLogger(AppUtilsTest.class).tag);
        assertEquals(1, AppUtils.createLogger(AppUtilsTest.class).level);
    }
}
