/*
 * Dispatches on kind to one of eight actions over two stored objects, first and second, and
 * returns the action's result from invoke. Kinds 0 and 15 remove a listener from a shared registry
 * under a lock and tear down the shared state once nothing is left. Kind 1 queues an action
 * through ChatApi and then calls the scheduler. Kinds 4 and 13 update a NavigatorState, and kinds
 * 8 and 9 delegate to Http2Connection.ReaderRunnable. Kind 10 maps alternative JSON names to
 * element indexes. The two constructors set kind to 13 and 4, and an unmatched kind returns null.
 */
package unnamed;

// Library-internal cases moved out of DispatchTask (0, 1, 4, 8, 9, 10, 13, 15: callback registry, WorkManager cancel and network constraint, Navigation fragment navigator state (with its two constructors), okhttp HTTP/2 reader, serialization JSON member descriptor): no app code creates them; left out of the build, see README
import android.net.ConnectivityManager;
import android.util.Log;
import java.util.Map;
import java.util.UUID;
import kotlinx.serialization.json.internal.JsonException;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;
import kotlinx.serialization.json.JsonNames;
import kotlin.collections.MapsKt;

public final class DispatchTaskLibraryCases implements Function0 {
    /**
     * The kind picks the switch branch in invoke.
     */
    public final int kind;
    /**
     * The types of first and second depend on kind and are checked only by the casts in invoke.
     */
    public final Object first;
    public final Object second;

    /**
     * Creates a kind 13 task that trims the state's back stack at the given entry. The flag
     * argument is not stored.
     */
    public DispatchTaskLibraryCases(NavigatorState state, NavBackStackEntry entry, boolean flag) {
        this.kind = 13;
        this.first = state;
        this.second = entry;
    }

    /**
     * Creates a kind 4 task. Only state and fragment are kept; entry and fragmentHost are not
     * stored. The parameter order differs from the other constructor.
     */
    public DispatchTaskLibraryCases(NavBackStackEntry entry, NavigatorState state, FragmentHost fragmentHost, androidx.fragment.app.Fragment fragment) {
        this.kind = 4;
        this.first = state;
        this.second = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                RegistryOwner owner = (RegistryOwner) this.first;
                RegisteredCallback callback = (RegisteredCallback) this.second;
                CallbackRegistry registry = owner.registry;
                registry.getClass();
                // The removal and the empty check share one synchronized block, so no callback can
                // be added between them. onAllRemoved fires only when this call actually removed
                // the callback and left the set empty. Removing a callback that is already absent
                // therefore never fires it again.
                synchronized (registry.lock) {
                    if (registry.callbacks.remove(callback) && registry.callbacks.isEmpty()) {
                        registry.onAllRemoved();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                WorkController workController = (WorkController) this.first;
                UUID uuid = (UUID) this.second;
                ChatApi chatApi = workController.chatApi;
                chatApi.getClass();
                // The action built for uuid is handed to chatApi.execute before schedule is called
                // with the controller's configuration, api and schedulers.
                KeyedAction action = new KeyedAction(9, workController, uuid);
                chatApi.execute(new KeyedRunnable(action, 29));
                SchedulerDispatcher.schedule(workController.configuration, workController.chatApi, workController.schedulers);
                return Unit.INSTANCE;
            }
            case 4: {
                NavigatorState state = (NavigatorState) this.first;
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.second;
                // Every entry currently in transitionsInProgress is marked complete, not only
                // entries tied to this fragment. The fragment appears only in the log message.
                for (NavBackStackEntry entry : (Iterable<NavBackStackEntry>) state.transitionsInProgress.state.getValue()) {
                    if (FragmentHost.isVerboseLoggingEnabled()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + fragment + " viewmodel being cleared");
                    }
                    state.markTransitionComplete(entry);
                }
                return Unit.INSTANCE;
            }
            case 8:
                // Both HTTP/2 kinds pass the ReaderRunnable helper's return value straight through
                // as this task's result.
                return Http2Connection.ReaderRunnable.e((Http2Connection) this.first, (Http2Stream) this.second);
            case 9:
                return Http2Connection.ReaderRunnable.b((Http2Connection) this.first, (MutableResultHolder) this.second);
            case 10: {
                MemberDescriptor memberDescriptor = (MemberDescriptor) this.first;
                JsonFormat json = (JsonFormat) this.second;
                // A LinkedHashMap keeps insertion order, which is element order and then the order
                // of names within the annotation.
                Map namesMap = new LinkedHashMap<>();
                NamingStrategySupport.validate(json, memberDescriptor);
                int size = memberDescriptor.getSize();
                for (int elementIndex = 0; elementIndex < size; elementIndex++) {
                    Iterable annotations = memberDescriptor.getElements(elementIndex);
                    ArrayList matching = new ArrayList<>();
                    for (Object annotation : annotations) {
                        if (annotation instanceof JsonNames) {
                            matching.add(annotation);
                        }
                    }
                    // Only a single names annotation per element is taken into account
                    JsonNames alternativeNames = (JsonNames) (matching.size() == 1 ? matching.get(0) : null);
                    // An element carrying zero, or more than one, JsonNames annotation contributes
                    // no names.
                    if (alternativeNames != null) {
                        String[] names = alternativeNames.names();
                        if (names != null) {
                            for (String name : names) {
                                String elementKind;
                                // The kind only changes the error wording: enum descriptors say
                                // "enum value" and all others say "property".
                                if (Intrinsics.areEqual(memberDescriptor.getKind(), SerialKinds.enumKind)) {
                                    elementKind = "enum value";
                                } else {
                                    elementKind = "property";
                                }
                                // Each name may belong to only one element. If element 0 lists
                                // "id" and element 2 lists "id" as well, element 2's turn throws
                                // and names both elements. A name repeated within a single element
                                // throws too, naming that element twice.
                                if (namesMap.containsKey(name)) {
                                    throw new JsonException("The suggested name '" + name + "' for " + elementKind + " " + memberDescriptor.getString(elementIndex) + " is already one of the names for " + elementKind + " " + memberDescriptor.getString(((Number) MapUtils.getValue(namesMap, name)).intValue()) + " in " + memberDescriptor);
                                }
                                namesMap.put(name, elementIndex);
                            }
                        }
                    }
                }
                // An empty result is returned as MapsKt.emptyMap instead of the fresh
                // LinkedHashMap.
                return namesMap.isEmpty() ? MapsKt.emptyMap() : namesMap;
            }
            case 13: {
                NavigatorState state = (NavigatorState) this.first;
                NavBackStackEntry entry = (NavBackStackEntry) this.second;
                // The back stack is read and replaced under state.lock, so concurrent updates
                // cannot interleave with the copy.
                synchronized (state.lock) {
                    StateCell backStack = state.backStack;
                    Iterable entries = (Iterable) backStack.getValue();
                    ArrayList remaining = new ArrayList();
                    // Keeps the entries that come before the given one
                    for (Object candidate : entries) {
                        if (Intrinsics.areEqual((NavBackStackEntry) candidate, entry)) {
                            break;
                        }
                        remaining.add(candidate);
                    }
                    // The given entry and everything after it are dropped: with [A, B, C] and
                    // entry B, the stack becomes [A]. If the entry is absent, every entry is
                    // copied and the contents stay the same.
                    backStack.updateState(null, remaining);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ConstraintListener listener = (ConstraintListener) this.first;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
                // When the last request is removed, the shared callback is unregistered and the
                // cached network state is reset, with registered set to false. A later
                // registration then starts from a clean state.
                synchronized (SharedNetworkCallback.lock) {
                    Map requests = SharedNetworkCallback.requests;
                    requests.remove(listener);
                    if (requests.isEmpty()) {
                        WorkLogger.get().debug(NetworkConstraintTags.TAG, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.callback);
                        SharedNetworkCallback.lastNetwork = null;
                        SharedNetworkCallback.lastCapabilities = null;
                        SharedNetworkCallback.registered = false;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Reached for any kind without a case, such as 2 or 3; those callers get null rather than
        // Unit.
        return null;
    }
}
