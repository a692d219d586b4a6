// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper.
package db;

import android.database.sqlite.SQLiteDatabase;

public interface OpenHelper {
    SQLiteDatabase getWritableDatabase();
}
