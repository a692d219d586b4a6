/*
 * Tests the ad overlay helpers in AdOverlayHandler and OverlayBuilder. The cases cover opening a
 * launcher intent from LauncherIntentInfo, launching an overlay by its type, parsing settings JSON
 * with fallbacks, choosing between local and remote module versions, building button models with
 * validation, and how the code passed to each constructor changes isValid, getHandler and related
 * calls. The shared listener records result codes and launch booleans in events, so several cases
 * assert on that list in order.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import dynamite.ModuleVersionPolicy;
import dynamite.ModuleVersionReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import keys.StateKeys;
import messages.ActionMessage;
import messages.ButtonMessage;
import messages.TextMessage;
import model.ActionModel;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import settings.Settings;
import state.StateEntry;
import tasks.TaskImpl;
import threading.AppThreads;
import toggles.Toggle;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();
    /**
     * Records both callbacks in one list so their order can be asserted.
     */
    private final LaunchResultListener listener = new LaunchResultListener() {
        @Override
        public void onResultCode(int resultCode) {
            events.add(resultCode);
        }

        @Override
        public void onLaunchResult(boolean launched) {
            events.add(launched);
        }
    };

    private LauncherIntentInfo info(String url, String component) {
        LauncherIntentInfo info = new LauncherIntentInfo();
        info.url = url;
        info.mimeType = "text/html";
        info.packageName = "a.b";
        info.componentName = component;
        // Flags are given as a decimal string; 32 must reach the started intent as flag bit 32.
        info.flags = "32";
        info.listener = listener;
        return info;
    }

    @Test
    public void launcherIntents() {
        LauncherIntentInfo info = info("https://example.com/a", "a.b/a.b.Main");
        // Success returns true, runs the callback, then reports true to the listener.
        assertTrue(AdOverlayHandler.openLauncherIntent(app, info, () -> events.add("launched"), listener));
        Intent started = shadowOf(app).getNextStartedActivity();
        // The component string a.b/a.b.Main supplies both the package and the class name of the
        // started intent.
        assertEquals("android.intent.action.VIEW https://example.com/a text/html a.b a.b.Main 32", started.getAction() + " " + started.getData() + " "
                + started.getType() + " " + started.getPackage() + " " + started.getComponent().getClassName() + " " + (started.getFlags() & 32));
        assertEquals(List.of("launched", true), events);
        // A component with no class part, or a null url and component, returns false and starts
        // nothing.
        assertFalse(AdOverlayHandler.openLauncherIntent(app, info("https://example.com/a", "a.b"), null, listener));
        assertFalse(AdOverlayHandler.openLauncherIntent(app, info(null, null), null, listener));
        assertNull(shadowOf(app).getNextStartedActivity());

        info.openWithUri = true;
        events.clear();
        // With openWithUri the data is set without the mime type, so the started intent's type is
        // null.
        assertTrue(AdOverlayHandler.openLauncherIntent(app, info, null, listener));
        assertNull(shadowOf(app).getNextStartedActivity().getType());
        // Robolectric now throws when no activity resolves the intent, and openLauncherIntent
        // returns false.
        shadowOf(app).checkActivities(true);
        assertFalse(AdOverlayHandler.openLauncherIntent(app, info, null, listener));
        // Across these two calls the listener got only the result codes 5 and 6, and no launch
        // boolean.
        assertEquals(List.of(5, 6), events);
    }

    @Test
    public void launchOverlay() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AdOverlayInfoParcel parcel = new AdOverlayInfoParcel();
        parcel.overlayType = 4;
        parcel.intentInfo = info("https://example.com/b", null);
        parcel.clickListener = () -> events.add("clicked");
        parcel.eventListener = () -> events.add("event");
        parcel.webView = () -> activity;
        // Overlay type 4 calls the click listener, then the event listener, then opens intentInfo,
        // whose launch reports true.
        OverlayBuilder.launchOverlay(app, parcel, true);
        assertEquals(List.of("clicked", "event", true), events);
        assertEquals("https://example.com/b", shadowOf(app).getNextStartedActivity().getDataString());

        parcel.overlayType = 1;
        // Type 1 starts the overlay activity with the parcel object itself stored in a bundle
        // extra. No listener runs, so events stays at three entries.
        OverlayBuilder.launchOverlay(app, parcel, true);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.google.android.gms.ads.AdActivity", started.getComponent().getClassName());
        String key = "com.google.android.gms.ads.inernal.overlay.AdOverlayInfo";
        assertSame(parcel, started.getBundleExtra(key).getParcelable(key));
        assertEquals(3, events.size());
    }

    private static String describe(Settings settings) {
        return settings.sessionLimits.maxCustomExceptionEvents + " " + settings.sessionLimits.maxCompleteSessionsCount + " "
                + settings.featureFlags.collectReports + " " + settings.featureFlags.collectAnrs + " " + settings.featureFlags.collectBuildIds + " "
                + settings.uploadRatePerMinute + " " + settings.backoffBase + " " + settings.backoffStepSeconds;
    }

    @Test
    public void parseSettings() throws JSONException {
        OverlayBuilder builder = new OverlayBuilder();
        Settings given = builder.parseSettings(builder, new JSONObject("{features:{collect_anrs:true},session:{max_custom_exception_events:3},"
                + "expires_at:42,cache_duration:5,on_demand_upload_rate_per_minute:2,on_demand_backoff_base:3,on_demand_backoff_step_duration_seconds:4}"));
        // expiresAt is taken from expires_at, not cache_duration. maxCompleteSessionsCount 4,
        // collectReports true and collectBuildIds false are defaults, because the JSON leaves them
        // out.
        assertEquals("42 3 4 true true false 2.0 3.0 4", given.expiresAt + " " + describe(given));
        long start = System.currentTimeMillis() + 3600000;
        // Both settings from JSON without expires_at and the defaults expire one hour after they
        // are built, and both carry the same default values.
        for (Settings fallback : new Settings[] {builder.parseSettings(builder, new JSONObject("{features:{}}")), AdOverlayHandler.defaultSettings(builder)}) {
            assertTrue(fallback.expiresAt >= start && fallback.expiresAt <= System.currentTimeMillis() + 3600000);
            assertEquals("8 4 true false false 10.0 1.2 60", describe(fallback));
        }
        // An object with no features key throws, while an empty features object is accepted.
        assertThrows(JSONException.class, () -> builder.parseSettings(builder, new JSONObject()));
    }

    @Test
    public void moduleChoice() {
        // local (status) and remote (level) versions
        int[][] versions = {{0, 0}, {0, 2}, {3, 3}, {2, 5}, {5, 2}, {3, 0}};
        // Each policy is paired with the compare results it must give for the six version pairs,
        // in order.
        Object[][] policies = {
            {new AdOverlayHandler(5), "0 1 1 1 1 -1"}, {new AdOverlayHandler(6), "0 1 1 1 1 0"},
            {new AdOverlayHandler(7), "0 1 -1 1 -1 -1"}, {new AdOverlayHandler(), "0 1 1 1 -1 -1"},
            {new OverlayBuilder(5), "0 1 -1 -1 -1 -1"}, {new OverlayBuilder(6), "0 1 -1 1 -1 -1"},
            {new OverlayBuilder(), "0 1 1 1 -1 -1"}};
        for (Object[] policy : policies) {
            StringBuilder results = new StringBuilder();
            for (int[] version : versions) {
                // Static maps shared by every compare call; key m is overwritten for each pair.
                ModuleVersionReader.local.put("m", version[0]);
                ModuleVersionReader.remote.put("m", version[1]);
                results.append(' ').append(((ModuleVersionPolicy) policy[0]).compare(app, "m", new OverlayBuilder()).result);
            }
            // For example, new AdOverlayHandler(7) gives -1 for {3, 3} but 1 for {2, 5}, as its
            // string "0 1 -1 1 -1 -1" records.
            assertEquals(policy[1], results.toString().trim());
        }
    }

    private static String error(ButtonMessage button) {
        // Returns the message of the IllegalArgumentException that the button must cause.
        return assertThrows(IllegalArgumentException.class, () -> OverlayBuilder.buildButtonModel(new ActionMessage(""), button)).getMessage();
    }

    @Test
    public void messageModels() {
        // The title comes from the action URL, and empty button text becomes null while its color
        // is kept.
        ActionModel action = OverlayBuilder.buildButtonModel(new ActionMessage("https://example.com/c"), new ButtonMessage(new TextMessage("", "#fff"), "#000"));
        assertEquals("https://example.com/c #000 null #fff", action.title + " " + action.button.color + " " + action.button.text.text + " " + action.button.text.color);
        // An empty action URL gives a null title, and the default button gives a null button.
        action = OverlayBuilder.buildButtonModel(new ActionMessage(""), ButtonMessage.getDefaultInstance());
        assertNull(action.title);
        assertNull(action.button);
        assertEquals("Button model must have a color", error(new ButtonMessage(new TextMessage("Go", "#fff"), "")));
        assertEquals("Button model must have text", error(new ButtonMessage(null, "#000")));
        assertEquals("Text model must have a color", error(new ButtonMessage(new TextMessage("Go", ""), "#000")));
    }

    @Test
    public void validityHandlersAndIntents() {
        StateEntry entry = new StateEntry();
        entry.valid = true;
        Map<String, StateEntry> map = Map.of(StateKeys.primaryKey, entry);
        Toggle toggle = new Toggle();
        toggle.enabled = true;
        // Each code checks a different kind of value: an enabled toggle, false, a map, an entry or
        // null. Only code 18 answers false, for the false value.
        assertTrue(new OverlayBuilder(17).isValid(toggle) && !new OverlayBuilder(18).isValid(false) && new OverlayBuilder(19).isValid(map)
                && new OverlayBuilder(20).isValid(entry) && new OverlayBuilder().isValid(null));
        // For AdOverlayHandler, code 18 accepts false, while the map and the entry are rejected.
        assertTrue(new AdOverlayHandler(18).isValid(false) && !new AdOverlayHandler(19).isValid(map) && !new AdOverlayHandler().isValid(entry));

        // The no-argument AdOverlayHandler returns the main handler, and OverlayBuilder returns
        // the worker.
        assertSame(AppThreads.mainHandler, new AdOverlayHandler().getHandler());
        assertSame(AppThreads.worker, new OverlayBuilder().getHandler());
        // Code 9 builds a new handler on every call.
        assertNotSame(new OverlayBuilder(9).getHandler(), new OverlayBuilder(9).getHandler());

        TaskImpl task = new TaskImpl();
        task.complete(null, new Exception("offline"));
        // A task that failed gives null rather than throwing.
        assertNull(new AdOverlayHandler().onSettingsResult(task));

        Activity activity = Robolectric.setupActivity(Activity.class);
        Intent intent = new AdOverlayHandler().createNotificationSettingsIntent(activity);
        // The intent names the app by package and uid through the app_package and app_uid extras.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS " + activity.getPackageName() + " " + activity.getApplicationInfo().uid,
                intent.getAction() + " " + intent.getStringExtra("app_package") + " " + intent.getIntExtra("app_uid", -1));
    }
}
