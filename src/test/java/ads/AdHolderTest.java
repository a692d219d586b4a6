package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheAdAndRunsTheActionOnDismissal() {
        load("unit");
        assertNotNull(holder.ad);
        holder.show(activity, () -> ran.add("set"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(ran.isEmpty());

        dialog.findViewById(android.R.id.closeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("set"), ran);
        assertNull(holder.ad);

        // with no ad the action runs at once
        holder.show(activity, () -> ran.add("share"));
        assertEquals(List.of("set", "share"), ran);
    }

    @Test
    public void failedLoadOrShowLosesTheAd() {
        load("unit");
        load("");
        assertNull(holder.ad);

        load("unit");
        holder.show(activity, () -> ran.add("first"));
        // a second tap shows the same ad again, which fails
        holder.show(activity, () -> ran.add("second"));
        assertNull(holder.ad);
        assertTrue(ran.isEmpty());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
