package common;

public class QueryCondition {

    final String sql;
    final String arg;

    public QueryCondition(String sql, String arg) {
        this.sql = sql;
        this.arg = arg;
    }
}
