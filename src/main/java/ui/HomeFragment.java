/*
 * Builds a three-column grid whose adapter shares the wallpapers list, and reload refills that
 * list from the sorted asset names. Subclasses choose which entries to keep through lists. A tap
 * opens DetailDialog on that model with the crop launcher registered here. Dismissing the dialog
 * reloads the list, so favourite changes show.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.MainActivitySamA8;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.AppUtils;
import bindings.ModelWallpapersItemViewSama8Binding;
import fragment.Fragment;
import model.WallpapersModel;

/**
 * The grid of the wallpapers in assets/wallpapers.
 */
public class HomeFragment extends Fragment {
    /**
     * Shared with the adapter, so the list is cleared and refilled in place and never replaced.
     */
    public final List<WallpapersModel> wallpapers = new ArrayList<>();
    public BindingAdapter adapter;
    public ActivityResultLauncher cropLauncher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host activity to be MainActivitySamA8.
        MainActivitySamA8 activity = (MainActivitySamA8) requireActivity();
        // the crop screen's outcome shows in the result dialog
        cropLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> DetailDialog.showResult(activity, (Integer) result == Activity.RESULT_OK, R.string.set_des));
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(3);
        adapter = new BindingAdapter(wallpapers, R.layout.model_wallpapers_item_view_sama8,
                (binding, wallpaper) -> ((ModelWallpapersItemViewSama8Binding) binding).setModel((WallpapersModel) wallpaper));
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes the filtered list, which is the list the grid shows.
            DetailDialog detail = new DetailDialog(activity, wallpapers.get(position), cropLauncher);
            detail.setOnDismissListener(dialog -> reload());
            detail.show();
        });
        // Runs after the adapter is created, because reload ends by notifying it.
        reload();
        return grid;
    }

    /** Whether this tab lists the wallpaper. */
    protected boolean lists(WallpapersModel wallpaper) {
        return true;
    }

    public final void reload() {
        Context context = requireActivity();
        String[] names;
        try {
            names = context.getAssets().list("wallpapers");
        } catch (IOException e) {
            // reload declares no checked exceptions, so an unreadable asset folder is rethrown
            // unchecked.
            throw new UncheckedIOException(e);
        }
        // Sorting fixes the order, so an asset keeps the same id on every reload; for example,
        // with b.jpg and a.png, a.png gets id 1 and b.jpg id 2.
        Arrays.sort(names);
        // With an app name of "My App" the prefix is "My_App_", so a.png with id 1 is named
        // My_App_1.png.
        String prefix = context.getString(R.string.app_name).replace(' ', '_') + "_";
        wallpapers.clear();
        for (int i = 0; i < names.length; i++) {
            // Ids count every sorted asset, including those lists drops, so a wallpaper has the
            // same id in both tabs.
            int id = i + 1;
            String name = names[i];
            // Every asset name needs a dot; without one, lastIndexOf returns -1 and substring
            // throws.
            WallpapersModel wallpaper = new WallpapersModel(id, prefix + id + name.substring(name.lastIndexOf('.')), name,
                    "wallpapers/" + name, AppUtils.isWallpaperFavorite(context, id));
            if (lists(wallpaper)) {
                wallpapers.add(wallpaper);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
