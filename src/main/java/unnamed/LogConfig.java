/*
 * Holds, in final fields, a java.util.logging Level, a raw set of tags and a LogHandler.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LogConfig {
    public final Level level;
    public final Set tags;
    public final LogHandler handler;

    public LogConfig(Level level, Set tags, LogHandler handler) {
        this.level = level;
        this.tags = tags;
        this.handler = handler;
    }
}
