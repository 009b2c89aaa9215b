/*
 * Wraps android.os.Trace section calls and does nothing below API 18, where Trace is unavailable.
 * Each beginSection must be paired with endSection.
 */
package unnamed;

import android.os.Trace;
import com.google.android.exoplayer2.util.Util;

public abstract class TraceUtil {
    public static final int FLAG_NONE = 0;

    public static void beginSection(String sectionName) {
        if (Util.SDK_INT >= 18) {
            Trace.beginSection(sectionName);
        }
    }

    public static void endSection() {
        if (Util.SDK_INT >= 18) {
            Trace.endSection();
        }
    }
}
