/*
 * Reads SQLite's per-connection counters. Each method prepares a one-row query, reads column 0,
 * and closes the statement whether or not stepping fails.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jdk7.AutoCloseableKt;

public abstract class SqliteUtils {
  public static final int DEFAULT_MODE = 0;

  public static final long getLastInsertRowId(SQLiteConnection connection) {
    // When changes() reports 0 rows modified by the latest statement, this returns -1 instead of a
    // stale rowid.
    if (getChangeCount(connection) == 0) {
      return -1L;
    }

    SQLiteStatement statement =
        connection.prepare(
            "SELECT last_insert_rowid()"
        );

    long result;

    try {
      statement.step();
      result = statement.getLong(0);
    } catch (Throwable e) {
      // closeFinally closes the statement, attaching any close failure to e as suppressed, while e
      // itself propagates.
      try {
        throw e;
      } finally {
        AutoCloseableKt.closeFinally(statement, e);
      }
    }

    AutoCloseableKt.closeFinally(statement, null);
    return result;
  }

  public static final int getChangeCount(SQLiteConnection connection) {
    SQLiteStatement statement =
        connection.prepare(
            "SELECT changes()"
        );

    long result;

    try {
      statement.step();
      result = statement.getLong(0);
    } catch (Throwable e) {
      try {
        throw e;
      } finally {
        AutoCloseableKt.closeFinally(statement, e);
      }
    }

    AutoCloseableKt.closeFinally(statement, null);
    // Narrowed to int for the caller.
    return (int) result;
  }
}
