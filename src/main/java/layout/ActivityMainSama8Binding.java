/*
 * Holds the main screen's views in final fields, each set once by the constructor. Other code
 * reaches them through the activity's binding: InitAdsCoroutine swaps the banner into
 * adViewContainer, and the settings and result dialogs pass coordinator as the anchor for the
 * rating and developer pages.
 */
package layout;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The views of activity_main_sama8 that the main screen uses.
 */
public final class ActivityMainSama8Binding {
    public final ConstraintLayout rootView;
    /**
     * InitAdsCoroutine empties this container and refills it with the banner, and the banner's
     * load result sets its visibility.
     */
    public final FrameLayout adViewContainer;
    public final BottomNavigationView bottomNavigation;
    public final CoordinatorLayout coordinator;
    public final FrameLayout navHostFragment;
    public final int kind;

    public ActivityMainSama8Binding(ConstraintLayout rootView, FrameLayout adViewContainer, BottomNavigationView bottomNavigation,
            CoordinatorLayout coordinator, FrameLayout navHostFragment, int kind) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.bottomNavigation = bottomNavigation;
        this.coordinator = coordinator;
        this.navHostFragment = navHostFragment;
        this.kind = kind;
    }
}
