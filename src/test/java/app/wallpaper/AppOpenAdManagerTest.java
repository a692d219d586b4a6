/*
 * Drives the app-open ad flow through one activity's lifecycle under Robolectric. The
 * application's manager loads an ad when the activity first starts and shows it as a dialog when
 * the user returns. Once that dialog is closed, the manager loads a new ad. An ad older than four
 * hours is replaced instead of shown, and a failed load leaves the manager holding no ad.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import com.google.android.gms.internal.ads.FullScreenAdLoader;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.utils.AppOpenAdsSamA8;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppOpenAdsSamA8.class)
public class AppOpenAdManagerTest {
    /**
     * Both helpers use this one controller, so each comeBack moves the same activity through
     * leaving and returning.
     */
    private final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);

    private void idle() {
        // Ad loads and dialog display are posted to the main looper; without idling, the asserts
        // would run before either happens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user leaves the app and comes back to it. */
    private void comeBack() {
        controller.pause().stop().restart().resume();
        idle();
    }

    @Test
    public void loadsShowsAndReloads() {
        AppOpenAdManager manager = ((AppOpenAdsSamA8) RuntimeEnvironment.getApplication()).appOpenAdManager;
        controller.setup();
        idle();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);
        // The first start only loads; an ad is shown only on a return.
        assertNull(ShadowDialog.getLatestDialog());

        comeBack();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(android.R.id.closeButton).performClick();
        idle();
        AppOpenAd next = manager.appOpenAd;
        assertNotNull(next);
        assertNotSame(first, next);

        // older than four hours: not shown but replaced
        manager.loadTime -= 4 * 3600000L;
        comeBack();
        // Still only one dialog has ever been shown, so the aged ad was dropped rather than
        // displayed.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNotNull(manager.appOpenAd);
        assertNotSame(next, manager.appOpenAd);

        // This load goes straight into the manager's callback with an empty ad unit id; after
        // idling, the manager holds no ad.
        new FullScreenAdLoader(controller.get(), "", null, 3, new AppOpenAdLoadCallback(manager)).load();
        idle();
        assertNull(manager.appOpenAd);
    }
}
