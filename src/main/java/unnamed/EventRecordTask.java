/*
 * Records one barcode-detection timestamp and, when the owner's rate check allows, schedules a
 * report on the UI thread. run fetches or creates the ListFactory2 that the owner's aggregates map
 * keeps for the aggregated event name, then appends the timestamp under this task's key. It then
 * calls shouldLog with the current elapsed-realtime clock. If that passes, it stores the time in
 * lastLogTimes and posts a ListenableTaskRunnable built from the owner and listener.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class EventRecordTask implements Runnable {
    public final BarcodeMetricsLogger owner;
    public final WriterHolder listener;
    public final long timestamp;
    public final EventKey key;

    public EventRecordTask(BarcodeMetricsLogger owner, EventKey key, long timestamp, WriterHolder listener) {
        EventName type = EventName.UNKNOWN_EVENT;
        this.owner = owner;
        this.key = key;
        this.timestamp = timestamp;
        this.listener = listener;
    }

    @Override
    public final void run() {
            EventName type = EventName.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
            BarcodeMetricsLogger owner = this.owner;

            HashMap histories = owner.aggregates;
            if (!histories.containsKey(type)) {
                ListFactory2 factory = new ListFactory2();
                histories.put(type, factory);
            }
            ListFactory2 factory = (ListFactory2) histories.get(type);
            Long value = this.timestamp;

            EntryMap map = factory.entries;
            EventKey key = this.key;
            Object entry = map.get(key);
            if (entry == null) {
                // The first timestamp for a key starts a new list with room for three entries.
                entry = new ArrayList(3);
                // If the new list rejects the value, an error is logged and the task ends without
                // storing the list or reporting.
                if (!((Collection) entry).add(value)) {
                    Logger3.logError("New Collection violated the Collection spec");
                    return;
                } else {
                    map.put(key, entry);
                }
            } else {
                ((Collection)entry).add(value);
            }

            // elapsedRealtime counts from boot and is unaffected by wall-clock changes, so the
            // rate check uses a steady clock.
            long now = SystemClock.elapsedRealtime();

            if (!owner.shouldLog(type, now)) {
                return;
            }
            owner.lastLogTimes.put(type, now);

            ListenableTaskRunnable task = new ListenableTaskRunnable(owner, listener);
            UiThreadExecutor executor = UiThreadExecutor.INSTANCE;
            executor.execute(task);
        }
    }
