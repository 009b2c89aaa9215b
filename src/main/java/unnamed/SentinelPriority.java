/*
 * Result2 subclass providing a shared NONE instance built with -1.
 */
package unnamed;

public final class SentinelPriority extends Result2 {
    public static final SentinelPriority NONE = new SentinelPriority(-1);

    public SentinelPriority(int i) {
        super(i);
    }
}
