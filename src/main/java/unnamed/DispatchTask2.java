/*
 * Runs one of several small callbacks behind a single Function1, picking the behavior by the kind
 * code given at construction. The values in first and second have types that depend on kind, and
 * invoke casts them together with its argument. Depending on kind, invoke passes a message and a
 * file to a callback, inserts a row through a DAO on a given SQLite connection, or reacts to a new
 * set of nearby device ids on the main screen. Other kinds run a notification insert or launch an
 * intent sender. Any throwable raised is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.collections.SetsKt;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.location.Location;

import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.maps.model.LatLng;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.obvivel.momo.chat.data.remote.model.MessageBase;
import com.obvivel.momo.db.ContactRequest;
import com.obvivel.momo.main.MainActivity;
import com.obvivel.momo.models.WatchUser;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.pushnotifications.model.NotificationMessage;
import com.obvivel.momo.pushnotifications.model.NotificationMessageDao_Impl;
import com.obvivel.momo.watchrequests.model.UserPermission;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import timber.log.Timber;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import androidx.activity.result.ActivityResultLauncher;

/**
 * Merged implementation class for many lambdas
 */
public final class DispatchTask2 implements Function1 {
    /**
     * Value captured for the chosen kind, such as a callback, DAO, holder or launcher, and cast
     * inside invoke.
     */
    public final Object first;
    public final Object second;
    /**
     * Selects the branch in invoke; values other than 2, 3, 14, 18 and 19 make invoke do nothing
     * and return Unit.
     */
    public final int kind;

    public DispatchTask2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            switch (kind) {
                case 2: {
                    Function2 callback = (Function2) first;
                    ParseFile file = (ParseFile) second;
                    MessageBase base = (MessageBase) p1;
                    callback.invoke(base, file);
                    return Unit.INSTANCE;
                }
                case 3: {
                    ContactRequestDao dao = (ContactRequestDao) first;
                    ContactRequest request = (ContactRequest) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    // Writes the captured request through the DAO's insert adapter on the
                    // connection passed in as the argument, so the caller decides which connection
                    // is used.
                    dao.insertAdapter.insert(connection, request);
                    return Unit.INSTANCE;
                }
                case 14: {
                    ObjectHolder holder = (ObjectHolder) first;
                    MainActivity activity = (MainActivity) second;
                    Set set = (Set) p1;
                    // A null or empty set resets the remembered set to empty in the else branch,
                    // so the next non-empty set counts as entirely new.
                    if (set != null && !set.isEmpty()) {
                        Iterable previous = (Iterable) holder.value;
                        Collection collection;
                        // Uses the previous value directly when it is already a Collection,
                        // otherwise copies it to a list so membership can be tested.
                        if (previous instanceof Collection) {
                            collection = (Collection) previous;
                        } else {
                            collection = CollectionsKt.toList(previous);
                        }
                        // Devices that were not in the previously seen set.
                        Set added;
                        // With nothing seen before, every id in the new set counts as added; for
                        // example, previous {} and new {a, b} gives {a, b}.
                        if (collection.isEmpty()) {
                            added = CollectionsKt.toSet(set);
                        } else {
                            LinkedHashSet difference;
                            // Set lookups are used when possible; other collections go through
                            // removeAll on a copy. For example, previous {a} and new {a, b} gives
                            // {b}, kept in the new set's order.
                            if (collection instanceof Set) {
                                difference = new LinkedHashSet<>();
                                for (Object element : set) {
                                    if (!((Set) collection).contains(element)) {
                                        difference.add(element);
                                    }
                                }
                            } else {
                                difference = new LinkedHashSet<>(set);
                                difference.removeAll(collection);
                            }
                            added = difference;
                        }
                        // Stored only after the difference is computed, since the comparison needs
                        // the old value; the whole new set, not just the added ids, becomes the
                        // next baseline.
                        holder.value = set;
                        if (!added.isEmpty()) {
                            ProximityLocationUploader uploader = activity.connectivityHelper;
                            // The uploader gets the last known location, which may be null, along
                            // with only the newly added ids.
                            uploader.onLocationChanged(activity.lastLocation, added);
                            Location location = activity.lastLocation;
                            // Without a known location, no per-watch task is launched.
                            if (location != null) {
                                LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
                                WatchCardsAdapter adapter = activity.watchCardsAdapter;
                                Iterable cards = adapter.getCurrentList();
                                for (String deviceId : (Set<String>) added) {
                                    WatchEntry card = null;
                                    // Searches the cards in order for the first one whose watch
                                    // device id equals this id; a card with no watch compares as
                                    // null and never matches a non-null id.
                                    for (Object candidate : cards) {
                                        Wearer watch = ((WatchEntry) candidate).watchUser.getWatch();
                                        if (Objects.equals(watch != null ? watch.getDeviceId() : null, deviceId)) {
                                            card = (WatchEntry) candidate;
                                            break;
                                        }
                                    }
                                    if (card != null) {
                                        WatchUser watchUser = card.watchUser;
                                        if (watchUser != null) {
                                            ParseObject watch = watchUser.getWatch();
                                            if (watch != null) {
                                                String objectId = watch.getObjectId();
                                                if (objectId != null) {
                                                    FlowValue viewModel = activity.getMainViewModel();
                                                    // Starts a view-model task with the watch's object
                                                    // id and the current position; it is skipped when
                                                    // the card, its user, its watch or the object id is
                                                    // null.
                                                    FlowValue.launchTask(viewModel, new WatchLocationTask(viewModel, objectId, position));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        holder.value = SetsKt.emptySet();
                    }
                    return Unit.INSTANCE;
                }
                case 18:
                    // This branch returns the insert helper's result instead of Unit.
                    return NotificationMessageDao_Impl.runInsert((NotificationMessageDao_Impl) first,
                            (NotificationMessage) second, (SQLiteConnection) p1);
                case 19: {
                    ActivityResultLauncher launcher = (ActivityResultLauncher) first;
                    Function0 onFailure = (Function0) second;
                    PendingIntent intent = (PendingIntent) p1;
                    // Any exception from getting the sender or launching it is logged and turned
                    // into a call to onFailure instead of being thrown.
                    try {
                        IntentSender intentSender = intent.getIntentSender();
                        launcher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
                    } catch (Exception e) {
                        Timber.d((String) null, new Object[0]);
                        onFailure.invoke();
                    }
                    return Unit.INSTANCE;
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
