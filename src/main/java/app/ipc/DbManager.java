/*
 * Single SQLiteOpenHelper for "shadowside.db" at version 1, creating the app's four tables on
 * first open and owning the one DaoSession. Repository classes reach the database through
 * getInstance().getReadableDatabase() or getWritableDatabase().
 */
package app.ipc;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dradera.shadowside.app.MyApp;

public class DbManager extends SQLiteOpenHelper {

    private static DbManager instance;

    private final Context app;
    private final DaoSession daoSession;

    private DbManager(Context app) {
        super(app, "shadowside.db", null, 1);
        this.app = app;
        // Built in the constructor; DaoSession opens the writable database on this helper, so the
        // database is open, and onCreate may have run, before getInstance returns.
        daoSession = new DaoSession(this);
    }

    public static synchronized DbManager getInstance() {
        // Rebuilt when the held instance was made with a different MyApp.instance, so a new
        // application object gets a helper tied to it; the old helper is just dropped.
        if (instance == null || instance.app != MyApp.instance) {
            instance = new DbManager(MyApp.instance);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names here must match those the repositories read: mock_history's _id, name,
        // path, label and value are read by index 0 to 4 in MockHistoryRepo.
        db.execSQL("CREATE TABLE search_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                + " latitude TEXT, longitude TEXT, coord_type INTEGER)");
        db.execSQL("CREATE TABLE favorite_wifi (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, ssid TEXT,"
                + " bssid TEXT, security INTEGER, frequency INTEGER, signal INTEGER DEFAULT 0, password TEXT)");
        db.execSQL("CREATE TABLE mock_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, path TEXT,"
                + " label TEXT, value TEXT)");
        db.execSQL("CREATE TABLE selection (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, address TEXT,"
                + " latitude REAL, longitude REAL, coord_type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
