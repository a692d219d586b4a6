/*
 * Serves both as the bottom navigation's item listener and as the consent update callback, sharing
 * one activity reference. Each known item id maps to a fragment tag, and the fragment found by
 * that tag goes to the activity's switchFragment. Ads start only when the consent state allows ad
 * requests.
 */
package main;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.MainActivitySamA8;
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R;

import common.ConsentInfo;

/**
 * A navigation item switches to its fragment (tags "1" to "3"); as the consent listener it starts
 * ads once they may be requested.
 */
public final class NavigationSelectListener implements BottomNavigationView.OnItemSelectedListener, ConsentInfo.OnUpdateSuccessListener {
    public final MainActivitySamA8 activity;

    public NavigationSelectListener(MainActivitySamA8 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        String tag = id == R.id.navigation_home ? "1" : id == R.id.navigation_favorites ? "2" : id == R.id.navigation_settings ? "3" : null;
        if (tag == null) {
            // Returning false leaves an unmapped item unselected in the bottom navigation.
            return false;
        }
        activity.switchFragment(activity.fragmentManager.findFragmentByTag(tag));
        return true;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (activity.consentInformation.canRequestAds()) {
            activity.initAds();
        }
    }
}
