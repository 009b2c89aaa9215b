package unnamed;

/** Joins the name AppLog, used by 2 files, to timber.log.Timber: its tree is the LogTree join. */
public final class AppLog {
    public static final LogTree tree = new LogTree();

    private AppLog() {
    }
}
