/*
 * Robolectric tests of AdHolder's interstitial flow. Each load is followed by idling the main
 * looper so that load callbacks run before the assertions. The tests check that show defers the
 * action until the ad's dialog closes and that the ad is used up after one show. They also check
 * that a failed load or a repeated show leaves no ad held.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdHolderTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final AdHolder holder = new AdHolder("Interstitial");
    private final List<String> ran = new ArrayList<>();

    private void load(String adUnitId) {
        holder.load(activity, adUnitId);
        // Idling runs the callbacks the load posted, so the ad field is settled before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheAdThenRunsTheAction() {
        load("unit");
        assertNotNull(holder.ad);
        holder.show(activity, () -> ran.add("set"));
        // The action waits while the ad's dialog is still open.
        assertEquals(List.of(), ran);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("set"), ran);
        assertNull(holder.ad);
        // With no ad held, show runs the action at once.
        holder.show(activity, () -> ran.add("share"));
        assertEquals(List.of("set", "share"), ran);
    }

    @Test
    public void failedLoadOrShowLosesTheAd() {
        load("unit");
        // This load fails and drops the ad held from the previous load.
        load("");
        assertNull(holder.ad);
        load("unit");
        holder.show(activity, () -> ran.add("first"));
        // a second tap shows the same ad again, which fails
        holder.show(activity, () -> ran.add("second"));
        assertNull(holder.ad);
        // The first action still waits on its open dialog, and the failed second show ran nothing
        // either.
        assertEquals(List.of(), ran);
    }
}
