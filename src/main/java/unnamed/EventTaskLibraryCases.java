/*
 * Loads stored events with their metadata, hooks a future's completer to an executor, and deletes
 * events or records dropped-event counts, one job per interface method. Each method casts target
 * and argument to its own types: apply takes a LogStorage and an EventContext, attachCompleter an
 * Executor and a Function0, and execute an ItemWatchUserBinding and its payload. An instance
 * therefore has to be built with the pair that matches the method it will be called through, or
 * the casts fail. Only execute reads kind.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvivel.momo.databinding.ActivityWatchContactsBinding;
import com.obvivel.momo.usersettings.UserSettingsActivity;
import com.obvivel.momo.watchcontacts.WatchContactsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import timber.log.Timber;
import kotlin.jvm.functions.Function0;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

// Library-internal cases moved out of EventTask (apply, attachCompleter, execute: the Firebase transport event store and a future's completer): no app code creates them; left out of the build, see README

public final class EventTaskLibraryCases
        implements
        DatabaseFunction,
        Executable,
        FutureResolver {
    /**
     * Chooses the execute branch: 1 deletes events by id, and any other value records
     * dropped-event counts.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public EventTaskLibraryCases(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object apply(Object input) {
        LogStorage storage = (LogStorage) target;
        EventContext query = (EventContext) argument;
        SQLiteDatabase database = (SQLiteDatabase) input;

        StoreConfig config = storage.config;
        // The query's own priority fills the batch first, up to loadBatchSize events.
        ArrayList list = storage.loadEvents(database, query, config.loadBatchSize);
        // Fill the remaining batch space with events of the other priorities
        for (Priority entry : Priority.values()) {
            if (entry != query.priority) {
                // Example: with a batch size of 100 and 70 events already loaded, the next
                // priority may add up to 30. Once the batch is full the loop stops.
                int remaining = config.loadBatchSize - list.size();
                if (remaining > 0) {
                    list.addAll(storage.loadEvents(database, query.withPriority(entry), remaining));
                } else {
                    break;
                }
            }
        }

        HashMap metadataMap = new HashMap<Long, Set<EventMetadata>>();
        // Joins the loaded ids in list order with commas, giving a clause such as "event_id IN
        // (3,7,9)" for the metadata query.
        StringBuilder idBuilder = new StringBuilder("event_id IN (");
        int index = 0;
        while (index < list.size()) {
            idBuilder.append(((StoredEvent) list.get(index)).id);
            if (index < list.size() - 1) {
                idBuilder.append(',');
            }
            index++;
        }
        idBuilder.append(')');

        Cursor cursor = database.query(
                "event_metadata",
                new String[]{"event_id", "name", "value"},
                idBuilder.toString(),
                null,
                null,
                null,
                null
        );
        // The cursor is closed in finally, so it is released even if reading a row throws.
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Metadata rows are grouped by event id, and a set is created the first time an id
                // appears.
                Set set = (Set) metadataMap.get(eventId);
                if (set == null) {
                    set = new HashSet();
                    metadataMap.put(Long.valueOf(eventId), set);
                }
                set.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }

        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            StoredEvent event = (StoredEvent) iterator.next();
            long eventId = event.id;
            // An event with no metadata rows is left exactly as loaded.
            if (!metadataMap.containsKey(eventId)) {
                continue;
            }
            FragmentBinding2 builder = event.data.toBuilder();
            for (EventMetadata metadata : (Set<EventMetadata>) metadataMap.get(eventId)) {
                builder.addMetadata(metadata.name, metadata.value);
            }
            EventContext eventQuery = event.context;
            EventData payload = builder.build();
            // Replaces the element through the iterator, keeping its id and context and using the
            // rebuilt payload that now carries the metadata.
            iterator.set(new StoredEvent(eventId, eventQuery, payload));
        }
        return list;
    }

    @Override
    public Object attachCompleter(FutureCompleter request) {
        Executor executor = (Executor) target;
        Function0 onCancel = (Function0) argument;

        // The same flag goes to the listener on the future and to the task dispatched below.
        AtomicBoolean isCancelled = new AtomicBoolean(false);
        FlagRunnable listener = new FlagRunnable(isCancelled, 1);
        ListenableFutureBase cancellation = request.future;
        // The listener is added only when the completer carries a future.
        if (cancellation != null) {
            cancellation.addListener(listener, DirectExecutor.INSTANCE);
        }
        // The work runs on the given executor, and this call returns Unit right away.
        executor.execute(new TaskDispatcher(isCancelled, request, onCancel, 28));
        return Unit.INSTANCE;
    }

    @Override
    public Object execute() {
        int taskType = kind;
        Object payload = argument;

        ItemWatchUserBinding holder = (ItemWatchUserBinding) target;
        switch (taskType) {
            case 1 -> {
                Iterable identifiers = (Iterable) payload;
                LogStorage storage = (LogStorage) holder.eventStore;
                // Calling getClass on a null eventStore throws a NullPointerException here, before
                // any database work.
                storage.getClass();
                Iterator iter = identifiers.iterator();
                // With no identifiers, no DELETE statement is built or run.
                if (iter.hasNext()) {
                    String clause = LogStorage.toInClause(identifiers);
                    String query = "DELETE FROM events WHERE _id in ".concat(clause);
                    SQLiteDatabase db = storage.getDatabase();
                    db.compileStatement(query).execute();
                }
                return null;
            }
            default -> {
                // Each entry's key is the id and its value is the count passed to
                // recordDroppedEvents with reason INVALID_PAYLOD.
                for (Map.Entry entry : ((HashMap<String, Integer>) payload).entrySet()) {
                    LogStorage storage = (LogStorage) holder.healthStore;
                    long count = ((Integer) entry.getValue()).intValue();
                    String id = (String) entry.getKey();
                    storage.recordDroppedEvents(count, DropReason.INVALID_PAYLOD, id);
                }
                return null;
            }
        }
    }

}
