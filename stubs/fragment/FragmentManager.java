// Stand-in for AndroidX's FragmentManager: adds fragments' views to their containers, shows and
// hides them, and saves them with the activity so that they are made again when it is re-created.
package fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes a fragment's view by calling only onCreateView, with none of AndroidX's other lifecycle
 * callbacks, and only once its container is found. Saved state keeps just each fragment's class,
 * tag, container and hidden flag, not its arguments or its own saved state. putFragment stores the
 * tag under one fixed key, where AndroidX stores the fragment's internal id under a key the caller
 * passes.
 */
public final class FragmentManager {
    public static final String ACTIVE_KEY = "android:support:active_fragment";

    public final Activity host;
    public final FragmentStore mFragmentStore = new FragmentStore();
    public boolean mStateSaved;

    public FragmentManager(Activity host) {
        this.host = host;
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : mFragmentStore.added) {
            if (tag.equals(fragment.mTag)) {
                return fragment;
            }
        }
        return null;
    }

    public void putFragment(Bundle bundle, Fragment fragment) {
        if (fragment.mFragmentManager != this) {
            throw new IllegalStateException("Fragment " + fragment + " is not currently in the FragmentManager");
        }
        bundle.putString(ACTIVE_KEY, fragment.mTag);
    }

    public Fragment getFragment(Bundle bundle) {
        String tag = bundle.getString(ACTIVE_KEY);
        return tag == null ? null : findFragmentByTag(tag);
    }

    void execute(List<Object[]> ops) {
        for (Object[] op : ops) {
            Fragment fragment = (Fragment) op[1];
            switch ((Integer) op[0]) {
                case BackStackRecord.OP_ADD:
                    fragment.mFragmentManager = this;
                    mFragmentStore.added.add(fragment);
                    break;
                case BackStackRecord.OP_HIDE:
                    setHidden(fragment, true);
                    break;
                default:
                    setHidden(fragment, false);
                    break;
            }
        }
        // views are made once their container is on screen, also for fragments restored earlier
        for (Fragment fragment : mFragmentStore.added) {
            ViewGroup container = host.findViewById(fragment.mContainerId);
            if (fragment.mView == null && container != null) {
                fragment.mView = fragment.onCreateView(host.getLayoutInflater(), container, null);
                if (fragment.mView != null) {
                    fragment.mView.setVisibility(fragment.mHidden ? View.GONE : View.VISIBLE);
                    container.addView(fragment.mView);
                }
            }
        }
    }

    private static void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.mHidden != hidden) {
            fragment.mHidden = hidden;
            if (fragment.mView != null) {
                fragment.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
            }
            fragment.onHiddenChanged(hidden);
        }
    }

    /** Each fragment's class, tag, container and hidden flag. */
    public Bundle saveAllState() {
        mStateSaved = true;
        ArrayList<Bundle> states = new ArrayList<>();
        for (Fragment fragment : mFragmentStore.added) {
            Bundle state = new Bundle();
            state.putString("class", fragment.getClass().getName());
            state.putString("tag", fragment.mTag);
            state.putInt("container", fragment.mContainerId);
            state.putBoolean("hidden", fragment.mHidden);
            states.add(state);
        }
        Bundle saved = new Bundle();
        saved.putParcelableArrayList("fragments", states);
        return saved;
    }

    /** Makes the saved fragments again; their views follow with the next transaction. */
    public void restoreAllState(Bundle saved) {
        for (Bundle state : saved.getParcelableArrayList("fragments", Bundle.class)) {
            try {
                Fragment fragment = (Fragment) Class.forName(state.getString("class")).getDeclaredConstructor().newInstance();
                fragment.mTag = state.getString("tag");
                fragment.mContainerId = state.getInt("container");
                fragment.mHidden = state.getBoolean("hidden");
                fragment.mFragmentManager = this;
                mFragmentStore.added.add(fragment);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + state.getString("class"), e);
            }
        }
    }
}
