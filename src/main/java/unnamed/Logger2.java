package unnamed;

import java.util.Map;

/**
 * Sink for one log call that carries a message, an int, a throwable, a byte array and a parameter
 * map.
 */
public interface Logger2 {
    void log(String str, int i, Throwable th, byte[] bytes, Map params);
}
