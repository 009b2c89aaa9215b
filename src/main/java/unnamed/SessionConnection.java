/*
 * Closeable connection that exposes primary and secondary session attributes and derives a
 * connection for a named table with given attributes and options.
 */
package unnamed;

import java.io.Closeable;

public interface SessionConnection extends Closeable {

  SessionAttributes getPrimary();

  SessionAttributes getSecondary();

  SessionConnection withTable(String table, SessionAttributes attributes, TableOptions options);
}
