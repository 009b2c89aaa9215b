package unnamed;

/**
 * LogWriter is responsible for logging log lines.
 */
public interface LogWriter {

  /**
   * The line arrives as bytes, together with its priority and an optional throwable.
   */
  void log(int priority, Throwable throwable, byte[] logLine);
}
