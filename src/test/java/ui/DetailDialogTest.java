/*
 * Robolectric tests of the detail dialog opened from the main screen's wallpaper grid. The first
 * test toggles the favourite flag, checks it in the "add_favorite" SharedPreferences, and checks
 * that the favourites tab lists the wallpaper only while the flag is set. The second test follows
 * the crop button through the interstitial ad, the crop screen and the wallpaper it sets, then
 * ends at the result dialog. Asynchronous steps are waited for with AppStartTest.idleUntil or by
 * idling the main looper.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.AppStartTest;
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.MainActivitySamA8;
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R;
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.activitys.CropAndSetActivitySamA8;
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.utils.AppOpenAdsSamA8;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailDialogTest {
    /**
     * JUnit makes a new instance for every test method, so each test starts its own main activity.
     */
    private final MainActivitySamA8 activity = start();

    /** The main screen, with the notification permission granted so that only the crop screen starts for a result. */
    private static MainActivitySamA8 start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        return Robolectric.buildActivity(MainActivitySamA8.class).setup().get();
    }

    private DetailDialog open(int position) {
        // The active fragment's root view is expected to be the grid. A click on position n with
        // id n opens a dialog, and the latest dialog is taken as the DetailDialog.
        GridView grid = (GridView) activity.activeFragment.getView();
        grid.performItemClick(null, position, position);
        return (DetailDialog) ShadowDialog.getLatestDialog();
    }

    private int listed() {
        // Counts the items of whichever tab is active, so after switching tabs it counts
        // favourites.
        return ((GridView) activity.activeFragment.getView()).getAdapter().getCount();
    }

    @Test
    public void favouriteToggleDecidesTheFavouritesTab() {
        DetailDialog detail = open(0);
        // Position 0 is expected to hold wallpaper 1, which is checked below, so its preference
        // key is wallpaper_1_favorite.
        detail.binding.favorite.performClick();
        assertTrue(activity.getSharedPreferences("add_favorite", 0).getBoolean("wallpaper_1_favorite", false));
        detail.dismiss();
        // Runs the pending main-looper work queued by dismissal before the tab is switched and its
        // items counted.
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_favorites);
        assertEquals(1, listed());

        // Reopens the only favourite from the favourites tab and toggles it off. The tab is then
        // expected to be empty once the dialog is dismissed.
        detail = open(0);
        assertEquals(1, detail.wallpaper.id);
        detail.binding.favorite.performClick();
        detail.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getSharedPreferences("add_favorite", 0).getBoolean("wallpaper_1_favorite", true));
        assertEquals(0, listed());
    }

    @Test
    public void cropShowsTheAdThenCropsSetsAndReports() {
        // Waits for the application's interstitial to load before the crop click, since the ad is
        // expected to come first.
        AppStartTest.idleUntil(() -> ((AppOpenAdsSamA8) activity.getApplication()).interstitial.ad != null);
        open(0).binding.crop.performClick();
        // the interstitial comes first; closing it runs the crop job
        ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton).performClick();
        // The crop job finishes asynchronously, so the test idles until the crop activity has been
        // started.
        AppStartTest.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropAndSetActivitySamA8.class.getName(), intent.getComponent().getClassName());
        // The image is handed over as a content URI under the app's own provider authority.
        assertTrue(intent.getStringExtra("uri_path").startsWith("content://" + activity.getPackageName() + ".provider/"));

        CropAndSetActivitySamA8 crop = Robolectric.buildActivity(CropAndSetActivitySamA8.class, intent).setup().get();
        // The crop frame is expected to equal frameFor with these four arguments.
        assertEquals(CropAndSetActivitySamA8.frameFor(108, 192, 320, 470), crop.frame);
        ViewGroup root = (ViewGroup) crop.findViewById(android.R.id.content);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        AppStartTest.idleUntil(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The system wallpaper's width matching the frame shows that the cropped area, not the
        // whole image, was set.
        assertEquals(crop.frame.width(), shadowOf(WallpaperManager.getInstance(crop)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());

        // The crop activity was built on its own, so its result is passed to the main activity by
        // hand, using the request code of the fragment's launcher.
        int requestCode = ((HomeFragment) activity.activeFragment).cropLauncher.requestCode;
        shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_OK, null);
        Dialog result = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // The result dialog should show the success title and make the rate control visible.
        assertEquals(activity.getString(R.string.success), ((TextView) result.findViewById(R.id.result_title)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.result_rate).getVisibility());
    }
}
