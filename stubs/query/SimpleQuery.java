// Stand-in for a Room internal (not served under this name): a query with no arguments to bind.
package query;

public final class SimpleQuery {
    public final String sql;
    public final int argCount;

    public SimpleQuery(String sql, int argCount) {
        this.sql = sql;
        this.argCount = argCount;
    }
}
