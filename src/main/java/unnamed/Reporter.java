/*
 * Base for reporters: subclasses supply report(String), and accepts lets every LogEvent through
 * unless a subclass overrides it.
 */
package unnamed;

public abstract class Reporter {
    public static final int NONE = 0;

    public boolean accepts(final LogEvent logEvent) {
        return true;
    }

    public abstract void report(final String p0);
}
