package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.google.android.gms.internal.ads.cc_2;
import com.google.android.gms.internal.ads.tb_2;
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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Leaves the app and comes back, as a user switching apps does. */
    private static void restart(ActivityController<Activity> controller) {
        controller.pause().stop();
        controller.start().resume();
        idle();
    }

    @Test
    public void loadsOnFirstStartThenShowsAndReloadsOnDismissal() {
        AppOpenAdManager manager = ((AppOpenAdsSamA8) RuntimeEnvironment.getApplication()).appOpenAdManager;
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        idle();
        tb_2 first = manager.appOpenAd;
        assertNotNull(first);
        assertNull(ShadowDialog.getLatestDialog());

        restart(controller);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(controller.get(), manager.currentActivity);
        assertSame(first, manager.appOpenAd);

        dialog.findViewById(android.R.id.closeButton).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }

    @Test
    public void expiredAdIsReloadedAndFailedLoadLeavesNone() {
        AppOpenAdManager manager = ((AppOpenAdsSamA8) RuntimeEnvironment.getApplication()).appOpenAdManager;
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        idle();
        tb_2 old = manager.appOpenAd;
        manager.loadTime -= 4 * 3600000L;
        restart(controller);
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(manager.appOpenAd);
        assertNotSame(old, manager.appOpenAd);

        new cc_2(controller.get(), "", null, 3, new AppOpenAdLoadCallback(manager)).a();
        idle();
        assertNull(manager.appOpenAd);
    }
}
