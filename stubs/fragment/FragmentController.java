// Stand-in for AndroidX's FragmentController: gives the activity's fragment manager.
package fragment;

public final class FragmentController {
    public final FragmentManager manager;

    public FragmentController(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentManager getSupportFragmentManager() {
        return manager;
    }
}
