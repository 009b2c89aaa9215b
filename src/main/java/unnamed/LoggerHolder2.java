/*
 * Builds the shared Phlogger logger once, at class load, and wraps it in a Dispatcher2. If a
 * logging configuration already exists, a ConfiguredLogger is built from it directly. Otherwise a
 * DeferredLogger gets a delegate chosen from the simple-logging and disabled-by-default flags, and
 * is queued until a configuration arrives.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public abstract class LoggerHolder2 {

    public static final Dispatcher2 logger;

    static {
        ((LogPrinter) LogPlatform.printer).getClass();
        AtomicReference state = DeferredLogger.CONFIG;
        Object current = state.get();
        String loggerName = "Phlogger";
        AbstractLogger backend;
        if (current == null) {
            // Nested class names use '.' instead of '$'
            for (int i = 7; i >= 0; i--) {
                char ch = "Phlogger".charAt(i);
                if (ch == '$') {
                    loggerName = "Phlogger".replace('$', '.');
                    break;
                }
                if (ch == '.') {
                    break;
                }
            }
            DeferredLogger deferred = new DeferredLogger(loggerName, 8);
            backend = deferred;
            // Simple logging, whether enabled or forced, comes first. Otherwise
            // disabled-by-default gives a logger at Level.OFF with the default filters and
            // handler, and the last case leaves the delegate null until a configuration arrives.
            if (!DeferredLogger.simpleLoggingEnabled && !DeferredLogger.simpleLoggingForced) {
                if (DeferredLogger.disabledByDefault) {
                    LogConfig defaults = ConfiguredLogger.DEFAULT_CONFIG;
                    Set filters = defaults.filters;
                    LogHandler handler = defaults.handler;
                    Level level = Level.OFF;
                    deferred.delegate = new ConfiguredLogger(loggerName, level, filters, handler);
                } else {
                    deferred.delegate = null;
                }
            } else {
                deferred.delegate = new SimpleLogger(loggerName);
            }
            ConcurrentLinkedQueue pending = PendingLoggers.QUEUE;
            // The logger is queued before the configuration is read again, so a configuration set
            // in between is still applied to it by the drain below.
            pending.offer(backend);
            // A configuration arrived meanwhile: attach every queued logger to it
            if (state.get() != null) {
                while (true) {
                    DeferredLogger queued = (DeferredLogger) pending.poll();
                    if (queued == null) {
                        break;
                    }
                    LogConfig config = (LogConfig) state.get();
                    String name = (String) queued.name;
                    Level level = config.level;
                    Set filters = config.filters;
                    LogHandler handler = config.handler;
                    queued.delegate = new ConfiguredLogger(name, level, filters, handler);
                }
                // Runs once, after the queue is empty and every drained logger has a configured
                // delegate.
                DeferredLogger.afterConfigured();
            }
        } else {
            LogConfig config = (LogConfig) state.get();
            Level level = config.level;
            Set filters = config.filters;
            LogHandler handler = config.handler;
            backend = new ConfiguredLogger("Phlogger", level, filters, handler);
        }

        logger = new Dispatcher2(backend, 2);
    }
}
