/*
 * Closeable contract exposing an SqlDatabase, its name and write-ahead logging control.
 */
package unnamed;

import java.io.Closeable;

public interface DatabaseHelper extends Closeable {
    SqlDatabase getDatabase();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
