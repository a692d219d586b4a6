// Stand-in for a library parcelable read by TypedParcelCreator: a name and a string map.
package mapping;

import java.util.Map;

public final class StringMapHolder {
    public final String name;
    public final Map<String, String> values;

    public StringMapHolder(String name, Map<String, String> values) {
        this.name = name;
        this.values = values;
    }
}
