/*
 * Sends queued crash reports through a ReportTransport and tracks a level from 0 to 100 that
 * follows how long the single-thread send queue stays full. The constructor sizes the
 * ArrayBlockingQueue behind a one-thread ThreadPoolExecutor to the configured limit, so at most
 * that many tasks wait behind the running one. getCurrentLevel raises the level by one per elapsed
 * interval while the queue is full and lowers it by one per interval otherwise. sendReport
 * schedules one report at highest priority, with a ReportCallback holding the
 * TaskCompletionSource.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportRateLimiter {
    public final JsonReaderOptions reportSink;
    public final long createdAtMillis;
    public final double decayFactor;
    public final long intervalMillis;
    public final int queueCapacity;
    public final ArrayBlockingQueue pendingQueue;
    public final double permitsPerInterval;
    public final ThreadPoolExecutor sendExecutor;
    public int level;
    public long lastUpdateMillis;
    public final ReportTransport transport;

    public ReportRateLimiter(ReportTransport transport, RateLimitSettings settings, JsonReaderOptions reportSink) {
        double limit = settings.limit;
        double factor = settings.factor;
        long interval = settings.intervalSeconds * 1000L;
        this.permitsPerInterval = limit;
        this.decayFactor = factor;
        this.intervalMillis = interval;
        this.transport = transport;
        this.reportSink = reportSink;
        this.createdAtMillis = SystemClock.elapsedRealtime();
        // The limit is truncated to an int, so 10.7 gives a capacity of 10, and a capacity below 1
        // makes ArrayBlockingQueue throw IllegalArgumentException.
        int capacity = (int) permitsPerInterval;
        this.queueCapacity = capacity;
        this.pendingQueue = new ArrayBlockingQueue(capacity);
        this.sendExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, pendingQueue);
        this.level = 0;
        this.lastUpdateMillis = 0L;
    }

    public final int getCurrentLevel() {
        // The first call starts the clock here, so it counts zero intervals and returns the stored
        // level unchanged.
        if (this.lastUpdateMillis == 0) {
            this.lastUpdateMillis = System.currentTimeMillis();
        }
        // Only whole intervals count; with a 60000 ms interval, 150000 ms counts as 2.
        // lastUpdateMillis moves only when the level changes, so part of an interval keeps adding
        // up.
        int elapsedIntervals = (int) ((System.currentTimeMillis() - this.lastUpdateMillis) / this.intervalMillis);
        if (this.pendingQueue.size() == this.queueCapacity) {
            // With a full queue the level rises and is capped at 100; for example, level 98 after
            // 5 intervals becomes 100.
            int min = Math.min(100, this.level + elapsedIntervals);
            if (this.level != min) {
                this.level = min;
                this.lastUpdateMillis = System.currentTimeMillis();
            }
            return this.level;
        }
        // Otherwise the level falls and stops at 0; for example, level 3 after 5 intervals becomes
        // 0.
        int max = Math.max(0, this.level - elapsedIntervals);
        if (this.level != max) {
            this.level = max;
            this.lastUpdateMillis = System.currentTimeMillis();
        }
        return this.level;
    }

    public final void sendReport(QueuedReport queuedReport, TaskCompletionSource taskCompletionSource) {
        String message = "Sending report through Google DataTransport: " + queuedReport.sessionId;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        boolean sentEarly = false;
        // Reports sent within 2 seconds of construction, measured by elapsed realtime, are flagged
        // for the callback.
        if (SystemClock.elapsedRealtime() - this.createdAtMillis < 2000) {
            sentEarly = true;
        }
        ReportData data = queuedReport.report;
        TransportEvent event = new TransportEvent(data, Priority.HIGHEST, null);
        ReportCallback callback = new ReportCallback(this, taskCompletionSource, sentEarly, queuedReport);
        this.transport.schedule(event, callback);
    }
}
