// Stand-in for a library parcelable read by TypedParcelCreator: lists of items, ids and bundles.
package items;

import android.os.Bundle;

import java.util.ArrayList;

public final class ItemListBundle {
    public ArrayList<TypedParcelItem> items;
    public ArrayList<String> itemIds;
    public ParcelableArrayItem[] arrayItems;
    public int index;
    public String primaryId;
    public ArrayList<String> bundleKeys;
    public ArrayList<Bundle> bundles;
    public ArrayList<NamedIndexItem> namedItems;
}
