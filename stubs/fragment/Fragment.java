// Stand-in for AndroidX's Fragment: a part of an activity's screen with its own view, which its
// manager adds to a container and shows or hides.
package fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public FragmentManager mFragmentManager;
    public String mTag;
    public int mContainerId;
    public boolean mHidden;
    public View mView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public final Activity requireActivity() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mFragmentManager.host;
    }

    public final View getView() {
        return mView;
    }

    public final boolean isHidden() {
        return mHidden;
    }
}
