/*
 * Checks the main activity's tabs, back handling, start-up work and settings rows under
 * Robolectric. Every tab fragment lives in one host frame, and only the selected one may be
 * visible, also after recreation. The start-up test launches through the splash and reads entries
 * logged under the FCM, InAppReview and PlayCore tags. The settings test switches the connectivity
 * shadow between wifi and no transport, then checks whether a store link starts or a snackbar
 * appears.
 */
package com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import review.ReviewException;
import ui.HomeFragment;
import ui.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivitySamA8Test {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The one fragment view shown in nav_host_fragment. */
    private static View shownFragmentView(MainActivitySamA8 activity) {
        FrameLayout host = activity.binding.navHostFragment;
        // Remembers the one visible child; the assert fails as soon as a second visible child
        // turns up. The result is null when none is visible.
        View shown = null;
        for (int i = 0; i < host.getChildCount(); i++) {
            if (host.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertNull("two fragments shown", shown);
                shown = host.getChildAt(i);
            }
        }
        return shown;
    }

    @Test
    public void tabsShowOneFragmentAndSurviveRecreation() {
        ActivityController<MainActivitySamA8> controller = Robolectric.buildActivity(MainActivitySamA8.class).setup();
        MainActivitySamA8 activity = controller.get();
        // All three tab fragments are added to the host at once.
        assertEquals(3, activity.binding.navHostFragment.getChildCount());
        activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_favorites);
        // Fragments are looked up by tag, and the favorites tab's fragment carries tag "2".
        assertSame(activity.fragmentManager.findFragmentByTag("2").getView(), shownFragmentView(activity));
        activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_settings);
        assertTrue(activity.activeFragment instanceof SettingsFragment);
        assertSame(activity.activeFragment.getView(), shownFragmentView(activity));

        // recreate destroys the activity and builds a new one from saved state, which the selected
        // tab and fragments must survive.
        controller.recreate();
        MainActivitySamA8 recreated = controller.get();
        assertTrue(recreated != activity);
        assertTrue(recreated.activeFragment instanceof SettingsFragment);
        assertEquals(R.id.navigation_settings, recreated.binding.bottomNavigation.getSelectedItemId());
        // Still three fragments after recreation, so restored fragments are reused rather than
        // added again.
        assertEquals(3, recreated.fragmentManager.mFragmentStore.getFragments().size());
        assertSame(recreated.activeFragment.getView(), shownFragmentView(recreated));
    }

    @Test
    public void backGoesHomeThenLeavesOnSecondPress() {
        MainActivitySamA8 activity = Robolectric.buildActivity(MainActivitySamA8.class).setup().get();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_settings);
        // The first back press from another tab returns to home instead of leaving.
        activity.onBackPressed();
        assertTrue(activity.activeFragment instanceof HomeFragment);
        assertEquals(R.id.navigation_home, activity.binding.bottomNavigation.getSelectedItemId());
        // On home, one press does not finish the activity; the next one does.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startRunsUpdateReviewAndTokenStandIns() {
        SharedPreferences prefs = app.getSharedPreferences("install_date", Context.MODE_PRIVATE);
        // Three days before now, written with commit so it is stored before the launch reads it.
        long installed = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3);
        prefs.edit().putLong("install_date_key", installed).commit();
        AppStartTest.launch();
        // The token request finishes off the main thread, so the test polls until the FCM tag has
        // an entry.
        AppStartTest.idleUntil(() -> !ShadowLog.getLogsForTag("FCM").isEmpty());
        // The asserts read only log entries, so these tags, the -1 error code and the
        // "onError(-9)" text must match what the start-up code logs.
        assertTrue(ShadowLog.getLogsForTag("FCM").get(0).throwable instanceof java.io.IOException);
        assertEquals(-1, ((ReviewException) ShadowLog.getLogsForTag("InAppReview").get(0).throwable).errorCode);
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("onError(-9)")));
        // The launch leaves an existing install date as it was.
        assertEquals(installed, prefs.getLong("install_date_key", 0));
    }

    @Test
    public void settingsRowsOpenStorePagesOrTheOfflineSnackbar() {
        // granted already, so nothing asks for it
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        MainActivitySamA8 activity = Robolectric.buildActivity(MainActivitySamA8.class).setup().get();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_settings);
        // The settings fragment's root view is the ListView itself.
        ListView rows = (ListView) activity.activeFragment.getView();
        // Measuring with unspecified specs (0) and then laying out creates the rows that
        // performItemClick acts on by position.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // A wifi transport on the active network is what lets the rows start a link.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // Row 0 opens the app's own store page, and row 1 opens the developer page.
        rows.performItemClick(null, 0, 0);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        rows.performItemClick(null, 1, 1);
        assertEquals("https://play.google.com/store/apps/developer?id=Lanvolor", shadowOf(activity).getNextStartedActivity().getDataString());

        // Capabilities without any transport count as offline.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        rows.performItemClick(null, 1, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The snackbar is attached under the coordinator, so its text view is found there.
        TextView bar = activity.binding.coordinator.findViewById(R.id.snackbar_text);
        assertEquals(app.getString(R.string.network_error), bar.getText().toString());
    }
}
