/*
 * Inserts and deletes rows of the selection table through the DbManager singleton, removing rows
 * by their exact coordinates.
 */
package app.ipc;

import android.content.ContentValues;

public class SelectionStore {

    private static final String TABLE = "selection";

    public static void add(String name, String address, LatLngPoint latLng) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("address", address);
        values.put("latitude", latLng.latitude);
        values.put("longitude", latLng.longitude);
        // The coordinate type is stored with the point so its system is kept, e.g. 3 for a
        // LatLngPoint built from SDK values.
        values.put("coord_type", latLng.coordType);
        DbManager.getInstance().getWritableDatabase().insert(TABLE, null, values);
    }

    public static void remove(LatLngPoint latLng) {
        // Matches on latitude and longitude given as String.valueOf of the doubles; every row with
        // exactly those coordinates is removed, duplicates included, and no match is not an error.
        DbManager.getInstance().getWritableDatabase().delete(TABLE, "latitude = ? AND longitude = ?",
                new String[]{String.valueOf(latLng.latitude), String.valueOf(latLng.longitude)});
    }
}
