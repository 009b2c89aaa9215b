/*
 * Runs a SQL string against its ChatApi by wrapping it in a SqlQueryFunction for
 * ChatDataSource.execute and returning the result as a List; a ResultCache created with 3 is kept
 * alongside.
 */
package unnamed;

import java.util.List;

public final class QueryRunner {
    public final ResultCache cache;
    public final ChatApi source;

    public QueryRunner(final ChatApi source) {
        this.source = source;
        this.cache = new ResultCache(3);
    }

    public final List query(final String sql) {
        final SqlQueryFunction function = new SqlQueryFunction(sql, 6);
        return (List) ChatDataSource.execute(this.source, true, false, function);
    }
}
