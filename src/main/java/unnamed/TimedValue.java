/*
 * Record of a time, a flag and a value, plus a mutable count that starts at zero.
 */
package unnamed;

public final class TimedValue {
    public final long time;
    public final boolean flag;
    public final Object value;
    public int count;

    public TimedValue(long time, boolean flag, long extra, Object value) {
        this.time = time;
        this.flag = flag;
        this.value = value;
    }
}
