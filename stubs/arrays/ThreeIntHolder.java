// Stand-in for a library parcelable read by TypedParcelCreator: two ints and a flag.
package arrays;

public final class ThreeIntHolder {
    public int first;
    public int second;
    public boolean flag;
}
