// Stand-in for a library parcelable read by TypedParcelCreator: two counted int arrays, flags and a list.
package arrays;

import java.util.ArrayList;

public final class IntArrayPairHolder {
    public int first;
    public int second;
    public int firstCount;
    public int[] firstValues;
    public int secondCount;
    public int[] secondValues;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public ArrayList<?> items;
}
