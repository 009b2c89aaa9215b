package unnamed;

public abstract class SqliteUtils {
  public static final int DEFAULT_MODE = 0;

  public static final long getLastInsertRowId(cb4 connection) {
    // changes() is 0 when the last statement touched no rows; -1 is returned then, since
    // last_insert_rowid() would still hold an older insert's rowid.
    if (getChangeCount(connection) == 0) {
      return -1L;
    }

    jb4 statement =
        connection.V0(
            "SELECT last_insert_rowid()"
        );

    long result;

    try {
      statement.P0();
      result = statement.getLong(0);
    } catch (Throwable e) {
      try {
        throw e;
      } finally {
        rn2.a(statement, e);
      }
    }

    rn2.a(statement, null);
    return result;
  }

  public static final int getChangeCount(cb4 connection) {
    jb4 statement =
        connection.V0(
            "SELECT changes()"
        );

    long result;

    try {
      statement.P0();
      result = statement.getLong(0);
    } catch (Throwable e) {
      try {
        throw e;
      } finally {
        rn2.a(statement, e);
      }
    }

    rn2.a(statement, null);
    // The count is narrowed to int, so values above Integer.MAX_VALUE would wrap.
    return (int) result;
  }
}
