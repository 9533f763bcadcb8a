package com.dradera.shadowside.db.dao;

import android.database.sqlite.SQLiteOpenHelper;

public class FavoriteWifiEntityDao {

    public static final String TABLENAME = "favorite_wifi";

    private final SQLiteOpenHelper helper;

    public FavoriteWifiEntityDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public void deleteByKey(long id) {
        helper.getWritableDatabase().delete(TABLENAME, "_id = ?", new String[]{String.valueOf(id)});
    }
}
