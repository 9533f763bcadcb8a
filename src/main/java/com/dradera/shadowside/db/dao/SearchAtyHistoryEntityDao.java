package com.dradera.shadowside.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.SearchAtyHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** The search history table; its entities carry no key, so each save inserts a row. */
public class SearchAtyHistoryEntityDao extends AbstractDao<SearchAtyHistoryEntity, Long> {

    public static final String TABLENAME = "search_history";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "name");
        public static final Property Latitude = new Property(2, String.class, "latitude", false, "latitude");
        public static final Property Longitude = new Property(3, String.class, "longitude", false, "longitude");
        public static final Property CoordType = new Property(4, int.class, "coordType", false, "coord_type");
    }

    public SearchAtyHistoryEntityDao(DaoConfig config) {
        super(config);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, SearchAtyHistoryEntity entity) {
        stmt.clearBindings();
        if (entity.getName() != null) {
            stmt.bindString(2, entity.getName());
        }
        if (entity.getLatitude() != null) {
            stmt.bindString(3, entity.getLatitude());
        }
        if (entity.getLongitude() != null) {
            stmt.bindString(4, entity.getLongitude());
        }
        stmt.bindLong(5, entity.getCoordType());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SearchAtyHistoryEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected SearchAtyHistoryEntity readEntity(Cursor cursor, int offset) {
        SearchAtyHistoryEntity entity = new SearchAtyHistoryEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, SearchAtyHistoryEntity entity, int offset) {
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLatitude(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLongitude(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCoordType(cursor.getInt(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(SearchAtyHistoryEntity entity, long rowId) {
        return rowId;
    }

    @Override
    protected Long getKey(SearchAtyHistoryEntity entity) {
        return null;
    }

    @Override
    protected boolean hasKey(SearchAtyHistoryEntity entity) {
        return false;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
