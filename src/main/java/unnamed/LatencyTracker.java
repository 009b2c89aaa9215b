/*
 * Collects elapsed-time samples in microseconds, from SystemClock.elapsedRealtimeNanos divided by
 * 1000, and keeps a running count, min and max. Callers call start2 to stamp a start time; close,
 * or recordSince, then turns the time since that stamp into a sample through addSample. The window
 * resets after a gap of one second or more between samples, and again every 500 samples. Every
 * 50th sample calls DebugLog.emit.
 */
package unnamed;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;

public class LatencyTracker implements Closeable {
    public static final HashMap registry = new HashMap();
    public int count;
    public long lastTime;
    /**
     * Integer bounds act as sentinels, so the first sample after a reset replaces both min and
     * max.
     */
    public long minValue = Integer.MAX_VALUE;
    public long maxValue = Integer.MIN_VALUE;
    public long startTime;

    public LatencyTracker(String name) {
    }

    public void addSample(long elapsedMicros) {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() / 1000;
        long last = this.lastTime;
        // A lastTime of 0 means no sample has been taken yet, so the first call never resets. For
        // example, samples at 0.2 s and 1.5 s are 1,300,000 µs apart, which clears the window
        // before the second sample is counted.
        if (last != 0 && elapsedRealtimeNanos - last >= 1000000) {
            this.count = 0;
            this.startTime = 0;
            this.minValue = Integer.MAX_VALUE;
            this.maxValue = Integer.MIN_VALUE;
        }
        this.lastTime = elapsedRealtimeNanos;
        this.count++;
        this.minValue = Math.min(this.minValue, elapsedMicros);
        this.maxValue = Math.max(this.maxValue, elapsedMicros);
        if (this.count % 50 == 0) {
            Locale locale = Locale.US;
            DebugLog.emit();
        }
        // After the 500th sample the window clears. The 500th sample has already passed the
        // 50-sample check, so it was emitted first.
        if (this.count % 500 == 0) {
            this.count = 0;
            this.startTime = 0;
            this.minValue = Integer.MAX_VALUE;
            this.maxValue = Integer.MIN_VALUE;
        }
    }

    @Override
    public void close() {
        // A startTime of 0 means start2 was never called, or a reset in addSample cleared it. In
        // that case close records nothing and only logs a reminder.
        if (this.startTime != 0) {
            recordSince(this.startTime);
        } else {
            Logger3.log("Did you forget to call start()?");
        }
    }

    public void recordSince(long rightBound) {
        addSample((SystemClock.elapsedRealtimeNanos() / 1000) - rightBound);
    }

    public void start2() {
        this.startTime = SystemClock.elapsedRealtimeNanos() / 1000;
    }
}
