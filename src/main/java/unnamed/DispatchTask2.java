package unnamed;

import kotlin.collections.SetsKt;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.CancellationSignal;

import androidx.activity.result.IntentSenderRequest;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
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

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import okhttp3.internal.cache.DiskLruCache;
import kotlin.Unit;
import timber.log.Timber;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavDestination;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.activity.result.ActivityResultLauncher;

/**
 * Merged implementation class for many lambdas
 */
public final class DispatchTask2 implements Function1 {
    public final Object first;
    public final Object second;
    public final int kind;

    public DispatchTask2(DestinationNavigator first, NavigateOptions second, NavigatorExtras extras) {
        this.kind = 16;
        this.first = first;
        this.second = second;
    }

    public DispatchTask2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            switch (kind) {
                case 0: {
                    RecordDao dao = (RecordDao) first;
                    StoredRecord record = (StoredRecord) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    dao.insertAdapter.insert(connection, record);
                    return Unit.INSTANCE;
                }
                case 1: {
                    MessageHandler handler = (MessageHandler) first;
                    String text = (String) second;
                    MessageBase base = (MessageBase) p1;
                    handler.handle(base, text);
                    return Unit.INSTANCE;
                }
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
                    dao.insertAdapter.insert(connection, request);
                    return Unit.INSTANCE;
                }
                case 4: {
                    CancellationSignal signal = (CancellationSignal) first;
                    BeginSignInController controller = (BeginSignInController) second;
                    Context context = controller.context;
                    BeginSignInResult result = (BeginSignInResult) p1;
                    if (!CancellationReviewer.isCancelled(signal)) {
                        Intent intent = new Intent(context, HiddenActivity.class);
                        HiddenActivityIntents.prepare(controller.resultReceiver, intent, "BEGIN_SIGN_IN");
                        intent.putExtra("EXTRA_FLOW_PENDING_INTENT", result.getPendingIntent());
                        try {
                            context.startActivity(intent);
                        } catch (Exception e) {
                            if (!CancellationReviewer.isCancelled(signal)) {
                                controller.getCallbackExecutor().execute(new DispatchRunnable(controller, 14));
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    CancellationSignal signal = (CancellationSignal) first;
                    SignInIntentController controller = (SignInIntentController) second;
                    Context context = controller.context;
                    PendingIntent pendingIntent = (PendingIntent) p1;
                    if (!CancellationReviewer.isCancelled(signal)) {
                        Intent intent = new Intent(context, HiddenActivity.class);
                        HiddenActivityIntents.prepare(controller.resultReceiver, intent, "SIGN_IN_INTENT");
                        intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent);
                        try {
                            context.startActivity(intent);
                        } catch (Exception e) {
                            if (!CancellationReviewer.isCancelled(signal)) {
                                controller.getCallbackExecutor().execute(new DispatchRunnable(controller, 15));
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    EntryDao dao = (EntryDao) first;
                    Entry entry = (Entry) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    dao.insertAdapter.insert(connection, entry);
                    return Unit.INSTANCE;
                }
                case 7:
                    return DiskLruCache.Editor.a((DiskLruCache) first, (DiskLruCache.Editor) second, (IOException) p1);
                case 8: {
                    EmojiPickerView view = (EmojiPickerView) first;
                    LinearLayoutManager manager = (GridLayoutManager) second;
                    int groupIndex = (Integer) p1;
                    // Position of the selected group is the total size of all groups before it.
                    Iterator iterator = CollectionsKt.take((List) view.emojiPickerItems.groups, groupIndex).iterator();
                    int position = 0;
                    while (iterator.hasNext()) {
                        position += ((EmojiItemGroup) iterator.next()).getSize();
                    }
                    PickerItems items = view.emojiPickerItems;
                    EmojiItemGroup recentGroup = view.recentItemGroup;
                    if (position == items.groupRange(recentGroup).first) {
                        BuildersKt.launch(view.d, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmojiPickerLambda(view, null, 2));
                    }
                    manager.q1(position, 0);
                    view.invalidate();
                    return Unit.INSTANCE;
                }
                case 9: {
                    ItemDao dao = (ItemDao) first;
                    Item item = (Item) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    dao.insertAdapter.insert(connection, item);
                    return Unit.INSTANCE;
                }
                case 10: {
                    String sql = (String) first;
                    List values = (List) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    SQLiteStatement statement = connection.prepare(sql);
                    try {
                        int index = 1;
                        for (String value : (List<String>) values) {
                            statement.bindText(index, value);
                            index++;
                        }
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    RowDao dao = (RowDao) first;
                    Row row = (Row) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    dao.insertAdapter.insert(connection, row);
                    return Unit.INSTANCE;
                }
                case 12: {
                    MainHandlerDispatcher dispatcher = (MainHandlerDispatcher) first;
                    PendingRunnable task = (PendingRunnable) second;
                    dispatcher.handler.removeCallbacks(task);
                    return Unit.INSTANCE;
                }
                case 13: {
                    StringFieldWriter writer = (StringFieldWriter) first;
                    String value = (String) second;
                    OutputWriter output = (OutputWriter) p1;
                    output.put(StringFieldWriter.KEY, value);
                    writer.write(output, value);
                    return null;
                }
                case 14: {
                    ObjectHolder holder = (ObjectHolder) first;
                    MainActivity activity = (MainActivity) second;
                    Set set = (Set) p1;
                    if (set != null && !set.isEmpty()) {
                        Iterable previous = (Iterable) holder.value;
                        Collection collection;
                        if (previous instanceof Collection) {
                            collection = (Collection) previous;
                        } else {
                            collection = CollectionsKt.toList(previous);
                        }
                        // Devices that were not in the previously seen set.
                        Set added;
                        if (collection.isEmpty()) {
                            added = CollectionsKt.toSet(set);
                        } else {
                            LinkedHashSet difference;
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
                        if (!added.isEmpty()) {
                            holder.value = set;
                            ProximityLocationUploader uploader = activity.connectivityHelper;
                            uploader.onLocationChanged(activity.lastLocation, added);
                            Location location = activity.lastLocation;
                            if (location != null) {
                                LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
                                WatchCardsAdapter adapter = activity.watchCardsAdapter;
                                Iterable cards = adapter.getCurrentList();
                                for (String deviceId : (Set<String>) added) {
                                    WatchEntry card = null;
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
                case 15: {
                    NavDestination destination = (NavDestination) first;
                    NavigationController controller = ((NavigationState) second).controller;
                    NavOptionsSpec options = (NavOptionsSpec) p1;
                    AnimationSpec animations = options.animations;
                    animations.enterAnim = 0;
                    animations.exitAnim = 0;
                    if (destination instanceof DestinationGraph) {
                        // Pop to the graph's start only when the current destination is outside this graph.
                        Iterator iterator = SequenceUtils.generate(new MappingLambda(28), destination).iterator();
                        while (iterator.hasNext()) {
                            NavDestination ancestor = (NavDestination) iterator.next();
                            NavDestination current = controller.getCurrentDestination();
                            if (Objects.equals(ancestor, current != null ? current.parent : null)) {
                                return Unit.INSTANCE;
                            }
                        }
                        options.popUpToId = StartDestinations.find(controller.getGraph()).impl.id;
                        options.popUpToInclusive = true;
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    DestinationNavigator navigator = (DestinationNavigator) first;
                    NavigateOptions options = (NavigateOptions) second;
                    StackEntry entry = (StackEntry) p1;
                    EntryArguments arguments = entry.arguments;
                    NavDestination destination = entry.destination;
                    Object result = null;
                    if (destination != null) {
                        NavDestination target = navigator.navigate(destination, arguments.getValues(), options);
                        if (target != null) {
                            if (target.equals(destination)) {
                                result = entry;
                            } else {
                                result = navigator.getState().createEntry(target, target.addDefaultArguments(arguments.getValues()));
                            }
                        }
                    }
                    return result;
                }
                case 17: {
                    TaskJob job = (ChildTaskJob) first;
                    ResultSink sink = (ResultSink) second;
                    Outcome outcome = (Outcome) p1;
                    job.cancel(null);
                    sink.accept(outcome);
                    return Unit.INSTANCE;
                }
                case 18:
                    return NotificationMessageDao_Impl.runInsert((NotificationMessageDao_Impl) first,
                            (NotificationMessage) second, (SQLiteConnection) p1);
                case 19: {
                    ActivityResultLauncher launcher = (ActivityResultLauncher) first;
                    Function0 onFailure = (Function0) second;
                    PendingIntent intent = (PendingIntent) p1;
                    try {
                        IntentSender intentSender = intent.getIntentSender();
                        launcher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
                    } catch (Exception e) {
                        Timber.d((String) null, new Object[0]);
                        onFailure.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    ElementDao dao = (ElementDao) first;
                    Element element = (Element) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    dao.insertAdapter.insert(connection, element);
                    return Unit.INSTANCE;
                }
                case 21: {
                    TupleDao dao = (TupleDao) first;
                    Tuple tuple = (Tuple) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    dao.insertAdapter.insert(connection, tuple);
                    return Unit.INSTANCE;
                }
                case 22: {
                    WatchRepository repository = (WatchRepository) first;
                    WatchUser user = (WatchUser) second;
                    List list = (List) p1;
                    int indexOf = list.indexOf(user);
                    ParseObject watch = user.getWatch();
                    String objectId = watch.getObjectId();
                    Objects.requireNonNull(objectId);
                    user.setWatch(repository.findWatch(objectId));
                    WatchUser match = null;
                    for (Object candidate : list) {
                        ParseObject other = (WatchUser) candidate;
                        if (Objects.equals(user.getObjectId(), other.getObjectId())) {
                            match = (WatchUser) candidate;
                            break;
                        }
                    }
                    UserPermission permission = match != null ? match.getUserPermission() : null;
                    Objects.requireNonNull(permission);
                    user.setUserPermission(permission);
                    list.set(indexOf, user);
                    return Unit.INSTANCE;
                }
                case 23: {
                    FactDao dao = (FactDao) first;
                    Fact fact = (Fact) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    dao.insertAdapter.insert(connection, fact);
                    return Unit.INSTANCE;
                }
                case 24: {
                    WorkState state = (WorkState) first;
                    String id = (String) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    SQLiteStatement statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?");
                    int changed;
                    try {
                        statement.bindLong(1, WorkConverters.stateToInt(state));
                        statement.bindText(2, id);
                        statement.step();
                        changed = DbUtils.getChangedRowCount(connection);
                    } finally {
                        statement.close();
                    }
                    return changed;
                }
                case 25: {
                    WorkData data = (WorkData) first;
                    String id = (String) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    SQLiteStatement statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        statement.bindBlob(1, WorkDataSerializer.toByteArray(data));
                        statement.bindText(2, id);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 26: {
                    SampleDao dao = (SampleDao) first;
                    Sample sample = (Sample) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    dao.insertAdapter.insert(connection, sample);
                    return Unit.INSTANCE;
                }
                default: {
                    ValueDao dao = (ValueDao) first;
                    StoredValue value = (StoredValue) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    dao.insertAdapter.insert(connection, value);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
