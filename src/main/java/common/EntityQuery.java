package common;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.ipc.QueryProperty;

import java.util.ArrayList;
import java.util.List;

/** A query over the search history table. */
public class EntityQuery {

    private final SQLiteDatabase db;
    private final String table;
    private final List<String> orders = new ArrayList<>();
    private final List<String> clauses = new ArrayList<>();
    private final List<String> args = new ArrayList<>();

    public EntityQuery(SQLiteDatabase db, String table) {
        this.db = db;
        this.table = table;
    }

    public EntityQuery orderBy(QueryProperty[] properties) {
        for (QueryProperty property : properties) {
            orders.add(property.column + " ASC");
        }
        return this;
    }

    public EntityQuery where(QueryCondition condition, QueryCondition[] more) {
        add(condition);
        for (QueryCondition c : more) {
            add(c);
        }
        return this;
    }

    private void add(QueryCondition condition) {
        clauses.add(condition.sql);
        args.add(condition.arg);
    }

    private String selection() {
        return clauses.isEmpty() ? null : TextUtils.join(" AND ", clauses);
    }

    public List list() {
        List<SearchAtyHistoryEntity> result = new ArrayList<>();
        Cursor cursor = db.query(table, new String[]{"name", "latitude", "longitude", "coord_type"}, selection(),
                args.toArray(new String[0]), null, null, orders.isEmpty() ? null : TextUtils.join(", ", orders));
        try {
            while (cursor.moveToNext()) {
                SearchAtyHistoryEntity entity = new SearchAtyHistoryEntity();
                entity.setName(cursor.getString(0));
                entity.setLatitude(cursor.getString(1));
                entity.setLongitude(cursor.getString(2));
                entity.setCoordType(cursor.getInt(3));
                result.add(entity);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public long count() {
        return DatabaseUtils.queryNumEntries(db, table, selection(), args.toArray(new String[0]));
    }
}
