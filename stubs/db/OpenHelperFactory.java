// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper.Factory.
package db;

public interface OpenHelperFactory {
    OpenHelper createConfiguration(OpenHelperConfig config);
}
