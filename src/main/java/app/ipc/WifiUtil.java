package app.ipc;

import android.content.ContentValues;
import android.database.Cursor;

import com.dradera.shadowside.db.dao.FavoriteWifiEntityDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to the favorite Wi-Fi table through the DbManager singleton: read rows as
 * WifiEntry, change a row's password, insert a network and check that a password fits WPA rules.
 */
public class WifiUtil {

    public static List<WifiEntry> getWifiList() {
        List<WifiEntry> list = new ArrayList<>();
        // Projection order fixes the indexes read below: 0 _id, 1 ssid, 2 bssid, 3 security, 4
        // signal, 5 password; name and frequency are not read. Rows come in _id order.
        Cursor cursor = DbManager.getInstance().getReadableDatabase().query(FavoriteWifiEntityDao.TABLENAME,
                new String[]{"_id", "ssid", "bssid", "security", "signal", "password"}, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                list.add(new WifiEntry(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getInt(3), cursor.getInt(4), cursor.getString(5)));
            }
        } finally {
            // Closed in finally so a failed row conversion does not leak the cursor.
            cursor.close();
        }
        return list;
    }

    /**
     * Changes only the password column of the row with this id; an id with no row updates nothing.
     */
    public static void updatePassword(long id, String password) {
        ContentValues values = new ContentValues();
        values.put("password", password);
        DbManager.getInstance().getWritableDatabase().update(FavoriteWifiEntityDao.TABLENAME, values,
                "_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Argument order differs from the column order, with password first and name last. signal is
     * not set, so the column default applies.
     */
    public static void addWifi(String password, String ssid, int security, String bssid, int frequency, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("ssid", ssid);
        values.put("bssid", bssid);
        values.put("security", security);
        values.put("frequency", frequency);
        values.put("password", password);
        DbManager.getInstance().getWritableDatabase().insert(FavoriteWifiEntityDao.TABLENAME, null, values);
    }

    /** True when the password can't be a WPA passphrase (8 to 63 printable ASCII characters): FWAct refuses it. */
    public static boolean isInvalid(String password) {
        // The whole string must match, e.g. "abcdefg" (7 chars) is invalid, "abcdefgh" is valid,
        // and a non-ASCII character such as 'é' makes it invalid; a null password throws
        // NullPointerException.
        return !password.matches("[\\x20-\\x7e]{8,63}");
    }
}
