package unnamed;

import timber.log.Timber;

/** Joins the name LogTree, used by 1 file, to timber.log.Timber's log calls. */
public final class LogTree {
    public static void debug(Object... args) {
        Timber.d((String) null, args);
    }

    public static void warn(Object... args) {
        Timber.w((String) null, args);
    }
}
