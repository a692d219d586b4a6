// Stand-in for Crashlytics' CrashlyticsReport binary image (a loaded library of a crashed process).
package report;

public final class BinaryImageRecord {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImageRecord(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
