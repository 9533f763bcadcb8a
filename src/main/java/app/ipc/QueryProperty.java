package app.ipc;

import common.QueryCondition;

public class QueryProperty {

    public final String column;

    public QueryProperty(String column) {
        this.column = column;
    }

    public QueryCondition equalTo(Object value) {
        return new QueryCondition(column + " = ?", String.valueOf(value));
    }
}
