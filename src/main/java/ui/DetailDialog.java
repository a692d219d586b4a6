/*
 * Full-screen dialog built around one WallpapersModel, the same object the grid holds. The
 * favourite toggle writes the flag to preferences and rebinds. Each action button builds a
 * wallpaper job and passes it to run. run shows a loading dialog and hands the job to runJob,
 * which counts the job as successful only when it completes normally with TRUE. That outcome
 * closes the loading dialog and may open showResult, which HomeFragment also calls for the crop
 * screen's result.
 */
package ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.widget.ListView;

import androidx.activity.result.ActivityResultLauncher;

import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.MainActivitySamA8;
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R;
import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.utils.AppOpenAdsSamA8;

import java.util.Arrays;
import java.util.function.Consumer;

import app.util2.AppUtils;
import app.wallpaper.ApplyWallpaperJob;
import app.wallpaper.SaveCropWallpaperJob;
import app.wallpaper.SaveWallpaperToGalleryJob;
import app.wallpaper.SetAsWallpaperJob;
import app.wallpaper.ShareWallpaperJob;
import bindings.ModelDetailItemSama8Binding;
import bindings.ModelSetOptionSama8Binding;
import bindings.UtilsFragmentLoadingDialogSama8Binding;
import bindings.UtilsSuccessOrFailedDialogSama8Binding;
import common.LifecycleScopes;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import model.LoadingModel;
import model.SetOptionModel;
import model.SuccessDialogModel;
import model.WallpapersModel;

/**
 * The detail screen: a wallpaper large, its favourite toggle and its actions. Each action runs
 * after the interstitial, as its coroutine body on the IO dispatcher, with the loading dialog
 * shown until its result comes back on the main thread.
 */
public final class DetailDialog extends Dialog {
    public final MainActivitySamA8 activity;
    public final WallpapersModel wallpaper;
    public final ModelDetailItemSama8Binding binding;

    public DetailDialog(MainActivitySamA8 activity, WallpapersModel wallpaper, ActivityResultLauncher cropLauncher) {
        // The fullscreen Material theme makes the dialog fill the screen without an action bar.
        super(activity, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        this.activity = activity;
        this.wallpaper = wallpaper;
        // A null parent is enough here, since the inflated root becomes the dialog's content view
        // on the next line.
        binding = (ModelDetailItemSama8Binding) BindingAdapter.inflate(getLayoutInflater(), R.layout.model_detail_item_sama8, null);
        setContentView(binding.root);
        binding.setModel(wallpaper);
        // The flag flips on the shared model, so the grid's item changes as well; for id 3 the
        // stored key is wallpaper_3_favorite in the add_favorite preferences.
        binding.favorite.setOnClickListener(v -> {
            wallpaper.isFavorite = !wallpaper.isFavorite;
            activity.getSharedPreferences("add_favorite", Context.MODE_PRIVATE).edit()
                    .putBoolean("wallpaper_" + wallpaper.id + "_favorite", wallpaper.isFavorite).apply();
            binding.setModel(wallpaper);
        });
        binding.set.setOnClickListener(v -> showSetOptions());
        // A successDes of 0 means the result dialog appears only when the job fails.
        binding.setAs.setOnClickListener(v -> run(new SetAsWallpaperJob(activity, wallpaper.path, null), 0));
        // The crop job receives the fragment's launcher; a successful crop is reported through
        // HomeFragment's callback, not here.
        binding.crop.setOnClickListener(v -> run(new SaveCropWallpaperJob(activity, wallpaper.path, cropLauncher, null), 0));
        // Saving passes the whole model while the other jobs take only its path; a successful save
        // shows the saved_des text.
        binding.save.setOnClickListener(v -> run(new SaveWallpaperToGalleryJob(activity, wallpaper, null), R.string.saved_des));
        binding.share.setOnClickListener(v -> run(new ShareWallpaperJob(activity, wallpaper.path, null), 0));
    }

    /** The three places to set the wallpaper, each its colour and icon. */
    public void showSetOptions() {
        Dialog options = new Dialog(activity);
        ListView list = new ListView(activity);
        // The three rows are fixed, and each row's title later becomes the destination passed to
        // ApplyWallpaperJob.
        list.setAdapter(new BindingAdapter(Arrays.asList(
                new SetOptionModel("#1565C0", R.drawable.ic_home_screen, "Home Screen"),
                new SetOptionModel("#EF6C00", R.drawable.ic_lock_screen, "Lock Screen"),
                new SetOptionModel("#2E7D32", R.drawable.ic_both_screen, "Both Screen")),
                R.layout.model_set_option_sama8, (row, option) -> ((ModelSetOptionSama8Binding) row).setModel((SetOptionModel) option)));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The options dialog closes before the job starts, so it does not sit under the
            // loading dialog.
            options.dismiss();
            // The title text, for example "Lock Screen", is what the job receives as its
            // destination.
            String destination = ((SetOptionModel) parent.getItemAtPosition(position)).title;
            run(new ApplyWallpaperJob(activity, WallpaperManager.getInstance(activity), wallpaper.path, destination, null), R.string.set_des);
        });
        options.setContentView(list);
        options.show();
    }

    /** Shows the result dialog after the job when successDes is given, else only when it fails. */
    private void run(Function2<Object, Object, Object> job, int successDes) {
        ((AppOpenAdsSamA8) activity.getApplication()).interstitial.show(activity, () -> {
            Dialog loading = new Dialog(activity);
            UtilsFragmentLoadingDialogSama8Binding model = (UtilsFragmentLoadingDialogSama8Binding)
                    BindingAdapter.inflate(loading.getLayoutInflater(), R.layout.utils_fragment_loading_dialog_sama8, null);
            model.setModel(new LoadingModel(activity.getString(R.string.please_wait)));
            loading.setContentView(model.root);
            // The user cannot cancel this dialog, so only the job's completion callback closes it.
            loading.setCancelable(false);
            loading.show();
            runJob(activity, job, ok -> {
                loading.dismiss();
                // A failure always shows the result dialog; a success shows it only when a
                // description string was given.
                if (!ok || successDes != 0) {
                    showResult(activity, ok, successDes);
                }
            });
        });
    }

    /** Runs the coroutine body on the IO dispatcher and hands its outcome to done on the main thread. */
    public static void runJob(Activity activity, Function2<Object, Object, Object> job, Consumer<Boolean> done) {
        // Started in the scope LifecycleScopes gives for the activity, on the IO dispatcher, with
        // default start so it is scheduled at once.
        Deferred<Object> result = BuildersKt.async(LifecycleScopes.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, job);
        // The completion handler can run on the worker thread that finished the job, so the
        // outcome is posted to the UI thread before any dialog is touched.
        result.invokeOnCompletion(cause -> {
            // Success needs a null cause and a result equal to TRUE, so a job returning false,
            // null or any other value counts as failure. getCompleted is reached only when cause
            // is null.
            activity.runOnUiThread(() -> done.accept(cause == null && Boolean.TRUE.equals(result.getCompleted())));
            return Unit.INSTANCE;
        });
    }

    /** The result dialog; its rate button shows until the app is rated. */
    public static Dialog showResult(MainActivitySamA8 activity, boolean success, int successDes) {
        Dialog dialog = new Dialog(activity);
        UtilsSuccessOrFailedDialogSama8Binding result = (UtilsSuccessOrFailedDialogSama8Binding)
                BindingAdapter.inflate(dialog.getLayoutInflater(), R.layout.utils_success_or_failed_dialog_sama8, null);
        // The rated flag defaults to false when nothing is stored, and the model receives it along
        // with the texts.
        boolean rated = activity.getSharedPreferences("ratting_done", Context.MODE_PRIVATE).getBoolean("ratting_done_key", false);
        result.setModel(new SuccessDialogModel(success, rated, activity.getString(success ? R.string.success : R.string.failed),
                activity.getString(success ? successDes : R.string.failed_des)));
        result.rateButton.setOnClickListener(v -> {
            dialog.dismiss();
            // The rate button closes this dialog first, then opens the rating page with the
            // coordinator as its anchor.
            AppUtils.openRatingPage(activity, activity.binding.coordinator, true);
        });
        result.okButton.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(result.root);
        dialog.show();
        return dialog;
    }
}
