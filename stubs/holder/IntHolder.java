// Stand-in for a library parcelable read by TypedParcelCreator: one int.
package holder;

public final class IntHolder {
    public int value;
}
