/*
 * Samples heap use on a single background thread at a fixed rate and builds a MemoryReading record
 * for each sample. startCollecting schedules the repeating task, which gets its readings through
 * collectMemoryMetric; each reading carries a timestamp derived from the given timer and the heap
 * in use, in kilobytes. The queue created here is shared state for the readings, and the methods
 * use the builder's ensureMutable before each setter.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MemoryMetricsCollector {
    public static final FirebasePerfLogger LOGGER = FirebasePerfLogger.getInstance();
    public ScheduledFuture collectionTask = null;
    /**
     * Stays -1 until startCollecting first runs, then holds the last requested period in
     * milliseconds.
     */
    public long interval = -1;
    public final ScheduledExecutorService executor;
    public final ConcurrentLinkedQueue metricsQueue;
    public final Runtime runtime;

    public MemoryMetricsCollector() {
        this.executor = Executors.newSingleThreadScheduledExecutor();
        this.runtime = Runtime.getRuntime();
        this.metricsQueue = new ConcurrentLinkedQueue();
    }

    /**
     * Synchronized so concurrent starts do not interleave updates of interval and collectionTask.
     */
    public final synchronized void startCollecting(long j, Timer timer) {
        this.interval = j;
        try {
            // The first run is scheduled with no delay, then repeats every j milliseconds.
            this.collectionTask = this.executor.scheduleAtFixedRate(new MemoryCollectionTask(this, timer, 0), 0, j, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            LOGGER.warn("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

    public final MemoryReading collectMemoryMetric(Timer timer) {
        // Without a timer no timestamp can be made, so no reading is produced.
        if (timer == null) {
            return null;
        }
        long j = timer.a;
        // The timestamp adds the timer's field to the value its method returns.
        long timestamp = timer.a() + j;
        MemoryReadingBuilder builder = MemoryReading.newBuilder();
        // Called before each setter so the builder writes into an instance it may change.
        builder.ensureMutable();
        MemoryReading.setTimestamp((MemoryReading) builder.instance, timestamp);
        Runtime runtime = this.runtime;
        // Heap in use is total minus free memory, as reported by the Java runtime.
        long usedBytes = runtime.totalMemory() - runtime.freeMemory();
        // used heap in kilobytes
        int usedKb = Numbers.saturatedInt(CommonUtils.unitFactor(5) * usedBytes / 1024L);
        builder.ensureMutable();
        MemoryReading.setUsedHeapKb((MemoryReading) builder.instance, usedKb);
        return (MemoryReading) builder.build();
    }
}
