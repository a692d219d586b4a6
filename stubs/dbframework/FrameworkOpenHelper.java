// Stand-in for AndroidX SQLite's FrameworkSQLiteOpenHelper: the platform helper, with the
// database in the no-backup directory when asked, and the callback told of create and upgrade.
package dbframework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import db.OpenHelper;

import java.io.File;

import widget.DatabaseCallback;

/**
 * Unlike AndroidX, open, configure and downgrade never reach the callback.
 */
public final class FrameworkOpenHelper extends SQLiteOpenHelper implements OpenHelper {
    public final DatabaseCallback callback;

    public FrameworkOpenHelper(Context context, String name, DatabaseCallback callback, boolean noBackup) {
        super(context, noBackup ? new File(context.getNoBackupFilesDir(), name).getAbsolutePath() : name, null, callback.version);
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
