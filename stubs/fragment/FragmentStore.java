// Stand-in for AndroidX's FragmentStore: the fragments a manager holds, in the order added.
package fragment;

import java.util.ArrayList;
import java.util.List;

public final class FragmentStore {
    public final List<Fragment> added = new ArrayList<>();

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }
}
