package com.dradera.shadowside.db.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteOpenHelper;

import app.ipc.QueryProperty;
import common.EntityQuery;
import common.SearchAtyHistoryEntity;

public class SearchAtyHistoryEntityDao {

    public static final String TABLENAME = "search_history";

    public static class Properties {
        public static final QueryProperty Name = new QueryProperty("name");
    }

    private final SQLiteOpenHelper helper;

    public SearchAtyHistoryEntityDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public EntityQuery queryBuilder() {
        return new EntityQuery(helper.getReadableDatabase(), TABLENAME);
    }

    public void deleteAll() {
        helper.getWritableDatabase().delete(TABLENAME, null, null);
    }

    public void save(SearchAtyHistoryEntity entity) {
        ContentValues values = new ContentValues();
        values.put("name", entity.getName());
        values.put("latitude", entity.getLatitude());
        values.put("longitude", entity.getLongitude());
        values.put("coord_type", entity.getCoordType());
        helper.getWritableDatabase().insert(TABLENAME, null, values);
    }
}
