// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper.Configuration.
package db;

import android.content.Context;

import widget.DatabaseCallback;

public final class OpenHelperConfig {
    public Context context;
    public String name;
    public DatabaseCallback callback;
    public boolean noBackup;
}
