/*
 * Handles back presses on the main screen. It reads the bottom navigation from the activity's
 * binding and keeps the time of the last home-screen press in the activity's lastTime field.
 */
package activity;

import androidx.activity.OnBackPressedCallback;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.MainActivitySamA8;
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R;

/**
 * Kind 2, the main screen's back: from another tab it goes home; on home a second press within
 * two seconds leaves.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public static final long EXIT_WINDOW_MS = 2000;
    public final MainActivitySamA8 activity;
    public final int kind;

    public BackPressedCallback(MainActivitySamA8 activity, int kind) {
        // Passing true enables the callback at once, so it takes back presses from the moment it
        // is registered.
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        BottomNavigationView navigation = activity.binding.bottomNavigation;
        if (navigation.getSelectedItemId() != R.id.navigation_home) {
            navigation.setSelectedItemId(R.id.navigation_home);
            return;
        }
        long now = System.currentTimeMillis();
        // Example: a press at 10000 ms stores 10000. A press at 11500 ms is 1500 ms later, under
        // 2000, so the activity finishes. A press at 12500 ms instead would be 2500 ms later, so
        // it only stores 12500.
        if (now - activity.lastTime < EXIT_WINDOW_MS) {
            activity.finish();
        } else {
            activity.lastTime = now;
        }
    }
}
