/*
 * Launches the app as the launcher does. The splash activity must finish and start the main
 * activity, which is then built from that same intent. The start test waits for the banner
 * container to become visible, then counts the grid's wallpapers and checks the first permission
 * requested. It renders the decor view into a 1080x1920 bitmap saved as PNG and prints the visible
 * texts and the selected tab. Other test classes reuse launch and idleUntil.
 */
package com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: launches the app as the launcher would, prints what the main
 * screen shows and writes it to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /** Runs the main looper until the condition holds (work from background threads included). */
    public static void idleUntil(BooleanSupplier condition) {
        // At most 300 rounds with a 10 ms sleep each, roughly three seconds. The sleep gives
        // background threads time to post results before the next idle.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure, so the wait cannot end early without
                // notice.
                throw new AssertionError(e);
            }
        }
        // If the condition never held within the rounds, this assert fails the test.
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the launcher activity and follows it to the main screen. */
    static MainActivitySamA8 launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent resolves the manifest's launcher activity, so the test starts from the
        // same entry point the launcher would use.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashScreenSamA8 splash = Robolectric.buildActivity(SplashScreenSamA8.class, launcher).setup().get();
        // The splash must finish itself during setup; otherwise no next activity is checked.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivitySamA8.class.getName(), next.getComponent().getClassName());
        // Building the main activity from the splash's own intent keeps whatever extras the splash
        // passed along.
        return Robolectric.buildActivity(MainActivitySamA8.class, next).setup().get();
    }

    private static void printTexts(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with all its children, so only texts a
        // user could see are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void start() throws IOException {
        MainActivitySamA8 main = launch();
        // The banner container becomes visible only after background work, hence the polling wait
        // instead of a single idle.
        idleUntil(() -> main.binding.adViewContainer.getVisibility() == View.VISIBLE);
        GridView grid = (GridView) main.activeFragment.getView();
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        View screen = main.getWindow().getDecorView();
        // Exact 1080x1920 measure specs, followed by a layout at the same size, give every view
        // its bounds before drawing.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; if target does not exist,
        // opening the stream throws FileNotFoundException.
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        printTexts(screen, texts);
        System.out.println("The main screen shows " + grid.getAdapter().getCount() + " wallpapers, the banner and these texts:\n" + texts
                + "Selected tab: " + main.binding.bottomNavigation.getMenu().findItem(main.binding.bottomNavigation.getSelectedItemId()).getTitle()
                + "\nScreen written to " + png.getAbsolutePath());
    }
}
