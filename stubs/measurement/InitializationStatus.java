// Stand-in for Play services measurement's consent source: where a setting came from, and its
// code in the serialized form.
package measurement;

public enum InitializationStatus {
    UNSET('0'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5');

    public final char code;

    InitializationStatus(char code) {
        this.code = code;
    }
}
