// Stand-in for AndroidX's BackStackRecord: a fragment transaction of add, hide and show steps,
// applied in order when committed.
package fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its steps as soon as commitInternal is called, unlike AndroidX, which only schedules them
 * for the main thread.
 */
public final class BackStackRecord {
    public static final int OP_ADD = 1;
    public static final int OP_HIDE = 4;
    public static final int OP_SHOW = 5;

    public final FragmentManager manager;
    public final List<Object[]> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public void doAddOp(int containerId, Fragment fragment, String tag, int opcmd) {
        fragment.mContainerId = containerId;
        fragment.mTag = tag;
        ops.add(new Object[] {opcmd, fragment});
    }

    public BackStackRecord hide(Fragment fragment) {
        ops.add(new Object[] {OP_HIDE, fragment});
        return this;
    }

    public BackStackRecord show(Fragment fragment) {
        ops.add(new Object[] {OP_SHOW, fragment});
        return this;
    }

    public int commitInternal(boolean allowStateLoss) {
        if (!allowStateLoss && manager.mStateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        manager.execute(ops);
        return -1;
    }
}
