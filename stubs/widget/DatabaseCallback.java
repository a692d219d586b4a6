// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper.Callback.
package widget;

import android.database.sqlite.SQLiteDatabase;

public abstract class DatabaseCallback {
    public final int version;

    protected DatabaseCallback(int version) {
        this.version = version;
    }

    /**
     * AndroidX passes SupportSQLiteDatabase, not the platform SQLiteDatabase.
     */
    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
