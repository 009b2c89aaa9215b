package unnamed;

/**
 * Flags start false and elapsedNanos zero in both constructors.
 */
public final class Stopwatch {
    public long elapsedNanos;
    public boolean running;
    public boolean paused;
    public boolean stopped;
    public long startNanos;

    public Stopwatch() {
        this.startNanos = Long.MIN_VALUE;
    }

    // Leaves startNanos at zero instead of Long.MIN_VALUE.
    public Stopwatch(int i) {
    }
}
