/*
 * Static access to the mock_history table through the DbManager singleton: read every row as a
 * HistoryEntity, delete rows by id, test whether a name exists and rename a row.
 */
package app.ipc;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import common.HistoryEntity;

import java.util.ArrayList;
import java.util.List;

public class MockHistoryRepo {

    private static final String TABLE = "mock_history";

    /**
     * Rows come in _id order and columns are read by index 0 to 4 in projection order. The cursor
     * is closed in finally even when a row fails to convert. The raw List holds HistoryEntity
     * elements.
     */
    public static List getAllHistory() {
        List<HistoryEntity> list = new ArrayList<>();
        Cursor cursor = DbManager.getInstance().getReadableDatabase().query(TABLE,
                new String[]{"_id", "name", "path", "label", "value"}, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                list.add(new HistoryEntity(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * One delete per id with no transaction, so a failure partway leaves earlier rows removed. Ids
     * become strings by String.valueOf, e.g. 42L gives "42"; an id with no row deletes nothing.
     */
    public static void deleteHistories(List ids) {
        SQLiteDatabase db = DbManager.getInstance().getWritableDatabase();
        for (Object id : ids) {
            db.delete(TABLE, "_id = ?", new String[]{String.valueOf(id)});
        }
    }

    /**
     * Counts rows whose name equals the argument exactly; any count above 0 gives true.
     */
    public static boolean hasHistoryKey(String name) {
        return DatabaseUtils.queryNumEntries(DbManager.getInstance().getReadableDatabase(), TABLE,
                "name = ?", new String[]{name}) > 0;
    }

    /**
     * Changes only the name column of the row with this id; an id with no row updates nothing.
     */
    public static void updateHistory(Long id, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        DbManager.getInstance().getWritableDatabase().update(TABLE, values, "_id = ?",
                new String[]{String.valueOf(id)});
    }
}
