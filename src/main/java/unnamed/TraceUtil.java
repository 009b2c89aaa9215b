package unnamed;

import android.os.Trace;

public abstract class TraceUtil {
    public static final int FLAG_NONE = 0;

    public static void beginSection(String sectionName) {
        // android.os.Trace exists from API level 18. On older devices begin and end are both
        // skipped, so pairs stay matched.
        if (MathUtils.SDK_INT >= 18) {
            Trace.beginSection(sectionName);
        }
    }

    public static void endSection() {
        if (MathUtils.SDK_INT >= 18) {
            Trace.endSection();
        }
    }
}
