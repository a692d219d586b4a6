// Stand-in for Glide's RequestManagerFragment.
package manager;

public final class RequestFragment {
}
