// Stand-in for a library parcelable read by TypedParcelCreator: two ints, a flag and an int array.
package arrays;

public final class IntArrayHolder {
    public int first;
    public int second;
    public boolean flag;
    public int[] values;
}
