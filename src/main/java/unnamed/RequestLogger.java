/*
 * Request logging state: a fixed tag and an empty buffer per instance, plus a static cache map and
 * lock marker.
 */
package unnamed;

import java.util.HashMap;

public final class RequestLogger {
    public static final KindMarker LOCK_OBJECT = new KindMarker(9);
    public static final HashMap loggerCache;
    public StringBuilder contents;
    public final String tag;

    static {
        HashMap hashMap = new HashMap();
        loggerCache = hashMap;
    }

    {
        // Runs before every constructor body, so each instance starts with the same tag and a new
        // buffer.
        NullChecks.requireParameter("Request", "tag");
        this.tag = "FacebookSDK." + "Request";
        this.contents = new StringBuilder();
    }

    public final void flush() {
        // Only takes the shared logger lock; nothing is written out here
        synchronized (LoggerConfig.LOCK) {
        }
    }

}
