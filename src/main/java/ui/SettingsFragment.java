/*
 * Shows two fixed rows through BindingAdapter in a plain ListView. A tap on position 0 opens the
 * rating page, and any other position opens the developer page, both anchored at the main
 * activity's coordinator.
 */
package ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.MainActivitySamA8;
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R;

import java.util.Arrays;

import app.util2.AppUtils;
import bindings.ModelSettingsItemSama8Binding;
import fragment.Fragment;
import model.SettingModel;

/**
 * The settings rows: rate the app, and the developer's other apps.
 */
public final class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = requireActivity();
        ListView list = new ListView(activity);
        list.setAdapter(new BindingAdapter(Arrays.asList(
                new SettingModel(R.drawable.ic_rate, R.color.rate_tint, activity.getString(R.string.rate_us), activity.getString(R.string.rate_us_des)),
                new SettingModel(R.drawable.ic_more_apps, R.color.more_apps_tint, activity.getString(R.string.more_apps), activity.getString(R.string.more_apps_des))),
                R.layout.model_settings_item_sama8, (binding, row) -> ((ModelSettingsItemSama8Binding) binding).setModel((SettingModel) row)));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The cast is needed to reach the binding, so the fragment works only when hosted by
            // MainActivitySamA8.
            MainActivitySamA8 main = (MainActivitySamA8) activity;
            // Rows are matched by position, so a change to the order of the list above must be
            // mirrored here.
            if (position == 0) {
                AppUtils.openRatingPage(main, main.binding.coordinator, true);
            } else {
                AppUtils.openDeveloperPage(main, main.binding.coordinator);
            }
        });
        return list;
    }
}
