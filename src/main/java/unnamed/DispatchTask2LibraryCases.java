/*
 * Packs two captured values and an integer kind into one Function1 whose invoke picks a behaviour
 * by kind and applies it to its single argument. The cases cover several jobs: opening a hidden
 * sign-in activity with a pending intent, scrolling an emoji picker to a group, and running SQL on
 * a connection with bound values. Others remove a handler callback, write a string field, adjust
 * navigation options, resolve a back-stack entry, cancel a job before passing on an outcome, and
 * update a work row's state or output. Any throwable from a case is rethrown unwrapped, and a kind
 * that matches no case ends in IllegalStateException.
 */
package unnamed;

// Library-internal cases moved out of DispatchTask2 (4, 5, 7, 8, 10, 12, 13, 15, 16, 17, 24, 25: credentials sign-in intents, DiskLruCache editor, emoji picker scroll, Room raw statements, main-thread handler, field writer, Navigation destinations and navigator (with its constructor), child job results, WorkManager state/data queries): no app code creates them; left out of the build, see README
import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import java.io.IOException;
import java.util.Iterator;
import okhttp3.internal.cache.DiskLruCache;
import androidx.sqlite.SQLiteStatement;
import androidx.navigation.NavDestination;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DispatchTask2LibraryCases implements Function1 {
    /**
     * The captured values, cast differently in each case; what first and second hold depends
     * entirely on kind.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Sets kind to 16, so an instance made here navigates the destination of each back-stack entry
     * passed to invoke; the extras argument is not stored.
     */
    public DispatchTask2LibraryCases(DestinationNavigator first, NavigateOptions second, NavigatorExtras extras) {
        this.kind = 16;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        // Wrapping every case lets checked exceptions, such as the IOException handled in case 7,
        // leave invoke, which declares none, by way of sneakyThrow.
        try {
            switch (this.kind) {
                case 4: {
                    CancellationSignal signal = (CancellationSignal) first;
                    BeginSignInController controller = (BeginSignInController) second;
                    Context context = controller.context;
                    BeginSignInResult result = (BeginSignInResult) p1;
                    // Cancellation is checked before the activity starts and again after a
                    // failure, so a cancelled request neither opens the hidden activity nor
                    // reports an error on the callback executor.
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
                // Same flow as case 4, except that the argument is already a PendingIntent, the
                // request tag is SIGN_IN_INTENT and the failure runnable uses kind 15.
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
                case 7:
                    // Passes the cache, the editor and the IOException argument straight through
                    // and returns whatever that call returns.
                    return DiskLruCache.Editor.a((DiskLruCache) first, (DiskLruCache.Editor) second, (IOException) p1);
                case 8: {
                    EmojiPickerView view = (EmojiPickerView) first;
                    LinearLayoutManager manager = (GridLayoutManager) second;
                    int groupIndex = (Integer) p1;
                    // Position of the selected group is the total size of all groups before it.
                    Iterator iterator = CollectionsKt.take((List) view.emojiPickerItems.groups, groupIndex).iterator();
                    int position = 0;
                    // For groups of sizes 3, 5 and 2 and groupIndex 2, take keeps the first two
                    // groups and position becomes 8; groupIndex 0 leaves position at 0.
                    while (iterator.hasNext()) {
                        position += ((EmojiItemGroup) iterator.next()).getSize();
                    }
                    PickerItems items = view.emojiPickerItems;
                    EmojiItemGroup recentGroup = view.recentItemGroup;
                    // When the target position equals the first index of the recent-items group's
                    // range, a coroutine with an EmojiPickerLambda is launched before the scroll.
                    if (position == items.groupRange(recentGroup).first) {
                        BuildersKt.launch(view.d, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmojiPickerLambda(view, null, 2));
                    }
                    manager.q1(position, 0);
                    view.invalidate();
                    return Unit.INSTANCE;
                }
                case 10: {
                    String sql = (String) first;
                    List values = (List) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    SQLiteStatement statement = connection.prepare(sql);
                    try {
                        // SQLite parameters are numbered from 1, so for values [a, b] the text a
                        // binds to the first placeholder and b to the second.
                        int index = 1;
                        for (String value : (List<String>) values) {
                            statement.bindText(index, value);
                            index++;
                        }
                        // The statement is stepped once and no result rows are read.
                        statement.step();
                    } finally {
                        // Closing in finally releases the statement even when binding or stepping
                        // throws.
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    MainHandlerDispatcher dispatcher = (MainHandlerDispatcher) first;
                    PendingRunnable task = (PendingRunnable) second;
                    // Drops any queued posts of this runnable from the dispatcher's handler; if
                    // none is queued, nothing happens.
                    dispatcher.handler.removeCallbacks(task);
                    return Unit.INSTANCE;
                }
                case 13: {
                    StringFieldWriter writer = (StringFieldWriter) first;
                    String value = (String) second;
                    OutputWriter output = (OutputWriter) p1;
                    // The key and value are put on the output before the writer writes the same
                    // value; this case returns null rather than Unit.
                    output.put(StringFieldWriter.KEY, value);
                    writer.write(output, value);
                    return null;
                }
                case 15: {
                    NavDestination destination = (NavDestination) first;
                    NavigationController controller = ((NavigationState) second).controller;
                    NavOptionsSpec options = (NavOptionsSpec) p1;
                    AnimationSpec animations = options.animations;
                    // Enter and exit animations are zeroed for every destination, whether or not
                    // it is a graph.
                    animations.enterAnim = 0;
                    animations.exitAnim = 0;
                    if (destination instanceof DestinationGraph) {
                        // Pop to the graph's start only when the current destination is outside this graph.
                        Iterator iterator = SequenceUtils.generate(new MappingLambda(28), destination).iterator();
                        while (iterator.hasNext()) {
                            NavDestination ancestor = (NavDestination) iterator.next();
                            NavDestination current = controller.getCurrentDestination();
                            // If any ancestor in the sequence equals the parent of the
                            // controller's current destination, the options are left without
                            // popUpTo; with no current destination the comparison is against null.
                            if (Objects.equals(ancestor, current != null ? current.parent : null)) {
                                return Unit.INSTANCE;
                            }
                        }
                        // Otherwise the pop target is the id of the graph's start destination, and
                        // inclusive, so that destination is popped as well.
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
                    // No destination, or a null result from navigate, yields null; the same
                    // destination reuses the entry, while a different target gets a new entry
                    // whose arguments are the entry's values plus the target's defaults.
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
                    // The job is cancelled with a null cause before the outcome reaches the sink,
                    // so the sink always runs after cancellation has been requested.
                    job.cancel(null);
                    sink.accept(outcome);
                    return Unit.INSTANCE;
                }
                case 24: {
                    WorkState state = (WorkState) first;
                    String id = (String) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    SQLiteStatement statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?");
                    int changed;
                    try {
                        // The state is stored as its integer code from WorkConverters, and the id
                        // binds to the second placeholder.
                        statement.bindLong(1, WorkConverters.stateToInt(state));
                        statement.bindText(2, id);
                        statement.step();
                        // The changed-row count is read after step and before close, then returned
                        // boxed, for example 0 when no row has that id.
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
                        // The work data is serialized to bytes and stored as a blob in the output
                        // column.
                        statement.bindBlob(1, WorkDataSerializer.toByteArray(data));
                        statement.bindText(2, id);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow only has a return type so this line reads as a throw; it never returns.
            throw sneakyThrow(thrown);
        }
        // Reached only when no case matches kind, because every case returns from inside the
        // switch.
        throw new IllegalStateException("Unknown kind: " + this.kind);
    }

    // DispatchTask2's own sneakyThrow is private
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
