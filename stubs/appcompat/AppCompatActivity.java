// Stand-in for AppCompat's AppCompatActivity on the framework Activity: its fragment manager
// (saved and restored with the activity), action bar, result launchers and back dispatcher.
package appcompat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

import fragment.FragmentController;
import fragment.FragmentManager;

public class AppCompatActivity extends Activity {
    public static final String FRAGMENTS_KEY = "android:support:fragments";
    public static final int FIRST_REQUEST_CODE = 0x100;

    public final FragmentController mFragments = new FragmentController(new FragmentManager(this));
    public final List<ActivityResultLauncher> launchers = new ArrayList<>();
    public final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());
    public WindowDecorActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBundle(FRAGMENTS_KEY) != null) {
            mFragments.manager.restoreAllState(savedInstanceState.getBundle(FRAGMENTS_KEY));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The library's onStart also moves its fragments to started; here only the saved-state
        // flag is cleared.
        mFragments.manager.mStateSaved = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(FRAGMENTS_KEY, mFragments.manager.saveAllState());
    }

    public WindowDecorActionBar getSupportActionBar() {
        if (actionBar == null && getActionBar() != null) {
            actionBar = new WindowDecorActionBar(getActionBar());
        }
        return actionBar;
    }

    public final ActivityResultLauncher registerForActivityResult(ActivityResultContract contract, ActivityResultCallback callback) {
        // Codes run 0x100, 0x101 and on in registration order; the library's
        // ActivityResultRegistry instead draws random request codes kept by key.
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, FIRST_REQUEST_CODE + launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    private ActivityResultLauncher launcherFor(int requestCode) {
        int index = requestCode - FIRST_REQUEST_CODE;
        return index >= 0 && index < launchers.size() ? launchers.get(index) : null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultLauncher launcher = launcherFor(requestCode);
        if (launcher != null) {
            launcher.dispatchResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ActivityResultLauncher launcher = launcherFor(requestCode);
        if (launcher != null) {
            launcher.dispatchResult(RESULT_OK, new Intent()
                    .putExtra(ActivityResultContract.EXTRA_PERMISSIONS, permissions)
                    .putExtra(ActivityResultContract.EXTRA_PERMISSION_GRANT_RESULTS, grantResults));
        }
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }
}
