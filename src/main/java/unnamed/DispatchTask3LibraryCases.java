/*
 * Runs one of several unrelated tasks, picked by a fixed case id, on a single payload object and
 * returns the result as an Object. Each case casts the payload to the type it expects and either
 * hands it to another method or builds a new object from it. The two long cases set up a
 * navigation host controller for a fragment, restoring its saved state, and list the classpath
 * roots found through a class loader, reading the zip directory of each jar. Any Throwable from
 * any case leaves invoke unchanged through sneakyThrow, checked exceptions included.
 */
package unnamed;

// Library-internal cases moved out of DispatchTask3 (0, 1, 2, 3, 5, 6, 7, 14, 15, 16, 19, 20, 22, 23, 24, 25, 27, 28: okhttp connections and web sockets, Room/SQLite open helpers, emoji picker, latch wait, Navigation back-stack/deep-link/NavHostFragment internals, ViewModel lazy owner, id generator, okio classpath file system, Callable): no app code creates them; left out of the build, see README
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.fragment.app.FragmentManager;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketWriter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.navigation.NavBackStackEntry;
import androidx.lifecycle.LifecycleOwner;

/**
 * Holds a case id and a payload fixed at construction; every call to invoke re-runs the chosen
 * case on the same payload.
 */
public final class DispatchTask3LibraryCases implements Function0 {
    /**
     * Selects the switch branch in invoke; ids without a branch make invoke return null.
     */
    public final int caseId;
    /**
     * Cast inside invoke to the type the chosen case needs, so a payload of another type fails
     * there with ClassCastException.
     */
    public final Object payload;

    /**
     * The payload comes first and the case id second, the reverse of the field order.
     */
    public DispatchTask3LibraryCases(Object payload, int caseId) {
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        try {
                // Read into a local once, so the switch and the cases below all use the same id.
                int caseId=this.caseId;
                // Returned by case 5, which has no value of its own to give back.
                Unit unit=Unit.INSTANCE;
                switch (caseId) {
                    // Builds a CompositeIterator from the payload array with a constant 1 as its
                    // second argument.
                    case 0:
                        Object[] args = (Object[]) payload;
                        return new CompositeIterator(args, 1);


                    // Hands the handshake to ConnectPlan.b and returns whatever it returns.
                    case 1:
                        Handshake handshake = (Handshake) payload;
                         return ConnectPlan.b(handshake);


                    // Opens the database with the name ":memory:", which SQLite treats as a
                    // private in-memory database.
                    case 2:
                        Pair3 pair3 = (Pair3) payload;
                         return pair3.openDatabase(":memory:");

                    // Reads a late-initialised property: a stored value is returned, and an unset
                    // one raises Kotlin's uninitialized-property error naming emojiPickerItems.
                    case 3:
                        CategorizedSources items = ((EmojiPickerView) payload).emojiPickerItems;
                        if (items != null) {
                            return items;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("emojiPickerItems");
                            // Not reached, because the Kotlin intrinsic above always throws; it
                            // only ends the branch for the compiler.
                            throw null;
                        }



                    // Blocks the calling thread until the latch count reaches zero, then returns
                    // Unit; an InterruptedException leaves through sneakyThrow.
                    case 5:
                        LatchHolder latchHolder = (LatchHolder) payload;
                        latchHolder.latch.await();
                         return unit;


                    // Builds an open helper from the config; the name is turned into a path only
                    // when one is given and the no-backup flag is set.
                    case 6:
                        OpenHelperConfig config = (OpenHelperConfig) payload;


                        SQLiteOpenHelper openHelper;
                        String str = config.name;

                        // A null name, or the flag off, passes the name unchanged; for example
                        // name "app.db" with the flag on becomes the absolute path of app.db
                        // inside the no-backup files directory.
                        if (str == null || !config.useNoBackupDirectory) {
                            openHelper = new DatabaseOpenHelper(config.context, str, new MultiPurposeHelper(17), config.callback, config.allowDataLossOnRecovery);
                        } else {
                            Context context = config.context;
                            // Null check: a null context throws NullPointerException here instead
                            // of inside the File constructor.
                            context.getClass();
                            File file = new File(Objects.requireNonNull(context.getNoBackupFilesDir()), str);
                            openHelper = new DatabaseOpenHelper(config.context, file.getAbsolutePath(), new MultiPurposeHelper(17), config.callback, config.allowDataLossOnRecovery);
                        }
                        // Applies the config's write-ahead logging choice to the helper before it
                        // is handed back; no database has been opened at this point.
                        openHelper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                         return openHelper;



                    // Hands the connection to Http2Connection.p and returns its result.
                    case 7:
                        Http2Connection http2Connection = (Http2Connection) payload;
                        return Http2Connection.p(http2Connection);


                    // Returns the SavedStateHandle of a back-stack entry, kept in a
                    // SavedStateViewModel owned by that entry.
                    case 14: {
                        BackStackEntryState backStackEntry = ((NavBackStackEntry) payload).impl;
                        // The handle is given only while the entry is added and its lifecycle is
                        // not DESTROYED; the two messages below cover the other states.
                        if (backStackEntry.isAdded) {
                            if (backStackEntry.lifecycle.state != LifecycleState.DESTROYED) {
                                // The provider uses the entry as the ViewModel store owner and the
                                // entry's lazily built default factory.
                                ViewModelProviderWrapper entryProvider = ViewModelProviders.create(backStackEntry.owner, (ViewModelProvider.Factory) backStackEntry.defaultFactory.getValue());
                                ClassReference entryViewModelClass = Reflection.getOrCreateKotlinClass(SavedStateViewModel.class);
                                ScriptContext entryProviderImpl = (ScriptContext) entryProvider.impl;
                                String entryQualifiedName = entryViewModelClass.getQualifiedName();
                                ViewModel savedStateViewModel;
                                if (entryQualifiedName != null) {
                                    // The key is ViewModelProvider's default key prefix plus the
                                    // class's qualified name, so repeated calls for the same entry
                                    // use the same key.
                                    savedStateViewModel = entryProviderImpl.getViewModel(entryViewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(entryQualifiedName));
                                } else {
                                    Logger3.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                                    savedStateViewModel = null;
                                }
                                return ((SavedStateViewModel) savedStateViewModel).handle;
                            }
                            Logger3.throwIllegalState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                        } else {
                            Logger3.throwIllegalState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                        }
                         return null;
                    }

                    // Builds a deep-link pattern from the payload string, with both other
                    // arguments null.
                    case 15:
                        DeepLinkPattern OProvider = new DeepLinkPattern((String) payload,null,null);
                        return OProvider;



                    // Creates a host controller for the fragment, ties it to the fragment's
                    // lifecycle and ViewModel store, adds the dialog and fragment navigators,
                    // restores saved navigation state, and sets the graph if one is known.
                    case 16: {
                        NavHostFragment fragment6 = (NavHostFragment) payload;
                        Context context2 = fragment6.getContext();
                        // A fragment that is not yet attached has no context, so no controller can
                        // be built and the case returns null.
                        if (context2 == null) {
                            Logger3.throwIllegalState("NavController cannot be created before the fragment is attached");
                        } else {
                            HostController navHostController = new HostController(context2);
                            ControllerImpl navController = navHostController.navController;
                            ControllerLifecycleObserver fragmentNavigatorOnAttachListener = navController.lifecycleObserver;
                            NavigatorRegistry navigatorProvider = navController.navigatorProvider;
                            // The lifecycle observer is detached from the previous owner's
                            // lifecycle before it is added to the fragment's, so it never watches
                            // two lifecycles; if the fragment is already the owner, nothing
                            // changes.
                            if (!fragment6.equals(navController.lifecycleOwner)) {
                                LifecycleOwner hasLifecycle = navController.lifecycleOwner;
                                if (hasLifecycle != null) {
                                    Lifecycle lifecycle = hasLifecycle.getLifecycle();
                                    if (lifecycle != null) {
                                        lifecycle.removeObserver(fragmentNavigatorOnAttachListener);
                                    }
                                }
                                navController.lifecycleOwner = fragment6;
                                fragment6.getLifecycle().addObserver(fragmentNavigatorOnAttachListener);
                            }
                            // The controller's view model is looked up in the fragment's own
                            // store, so it survives configuration changes together with that
                            // fragment.
                            ViewModelStore viewModelStore = fragment6.getViewModelStore();
                            viewModelStore.getClass();
                            NavControllerViewModel previousViewModel = navController.viewModel;
                            ViewModelFactory2 viewModelFactory2 = ControllerViewModelFactory.FACTORY;
                            EmptyExtras viewModelStore2 = EmptyExtras.INSTANCE;
                            viewModelFactory2.getClass();
                            viewModelStore2.getClass();
                            // Provider over the fragment's store, the shared controller factory
                            // and empty creation extras.
                            ScriptContext provider = new ScriptContext(viewModelStore, viewModelFactory2, viewModelStore2);
                            ClassReference viewModelClass = Reflection.getOrCreateKotlinClass(NavControllerViewModel.class);
                            String qualifiedName = viewModelClass.getQualifiedName();
                            if (qualifiedName == null) {
                                Logger3.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                                return null;
                            }
                            NavControllerViewModel currentViewModel = (NavControllerViewModel) provider.getViewModel(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                            // A different view model may only be swapped in while the back queue
                            // is empty; once entries exist, the call below reports an illegal
                            // state.
                            if (!Intrinsics.areEqual(previousViewModel, currentViewModel)) {
                                if (!navController.backQueue.isEmpty()) {
                                    Logger3.throwIllegalState("ViewModelStore should be set before setGraph call");
                                    return null;
                                }
                                // Looks the view model up again under the same default key in the
                                // same store and keeps that result as the controller's view model.
                                ScriptContext replacementProvider = new ScriptContext(viewModelStore, viewModelFactory2, viewModelStore2);
                                ClassReference replacementClass = Reflection.getOrCreateKotlinClass(NavControllerViewModel.class);
                                String replacementName = replacementClass.getQualifiedName();
                                if (replacementName == null) {
                                    Logger3.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                                    return null;
                                }
                                navController.viewModel = (NavControllerViewModel) replacementProvider.getViewModel(replacementClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(replacementName));
                            }
                            // requireContext throws if the fragment lost its context; the getClass
                            // calls only check for null.
                            Context contextd = fragment6.requireContext();
                            contextd.getClass();
                            FragmentManager childFragmentManager = fragment6.getChildFragmentManager();
                            childFragmentManager.getClass();

                            // Dialog destinations are shown through the fragment's child fragment
                            // manager.
                            navigatorProvider.addNavigator(new DialogNavigator(contextd, childFragmentManager));
                            Context context1 = fragment6.requireContext();
                            context1.getClass();
                            FragmentManager childFragmentManager2 = fragment6.getChildFragmentManager();
                            childFragmentManager2.getClass();
                            int containerId = fragment6.getId();
                            // 0 and -1 both mean the fragment has no usable view id; for example a
                            // fragment added without a container id uses
                            // R.id.nav_host_fragment_container instead.
                            if (containerId == 0 || containerId == -1) {
                                containerId = R.id.nav_host_fragment_container;
                            }
                            navigatorProvider.addNavigator(new FragmentScreenNavigator(context1, childFragmentManager2, containerId));
                            // Restored state for this key can be consumed only once, so a second
                            // consume or a first start returns null and the whole restore block is
                            // skipped.
                            Bundle savedInstanceState = fragment6.getSavedStateRegistry().consumeRestoredStateForKey("android-support-nav:fragment:navControllerState");
                            if (savedInstanceState != null) {
                                // Set before any parcelable is read, so the saved bundles are
                                // unmarshalled with the app's class loader.
                                savedInstanceState.setClassLoader(context2.getClassLoader());
                                LinkedHashMap hashMap = navController.backStackStates;
                                Bundle bundle = null;
                                // The navigator state is optional: an absent key leaves null, but
                                // a key that is present with a null value is reported as missing.
                                if (savedInstanceState.containsKey("android-support-nav:controller:navigatorState")) {
                                    bundle = savedInstanceState.getBundle("android-support-nav:controller:navigatorState");
                                    if (bundle == null) {
                                        SavedStateErrors.throwMissingKey("android-support-nav:controller:navigatorState");
                                        throw null;
                                    }
                                }
                                navController.navigatorStateToRestore = bundle;
                                Bundle[] bundleStrArr = null;
                                // The saved back stack is copied into an array of bundles; an
                                // absent key leaves backStackToRestore null.
                                if (savedInstanceState.containsKey("android-support-nav:controller:backStack")) {
                                    Class bundleClass = KClassMapping.toJavaClass(Reflection.getOrCreateKotlinClass(Bundle.class));
                                    Collection savedBackStack;
                                    // From API 34 the typed, class-checked getter is used; older
                                    // versions use the untyped getter.
                                    if (Build.VERSION.SDK_INT >= 34) {
                                        savedBackStack = BundleApi34.getParcelableArrayList(savedInstanceState, "android-support-nav:controller:backStack", bundleClass);
                                    } else {
                                        savedBackStack = savedInstanceState.getParcelableArrayList("android-support-nav:controller:backStack");
                                    }
                                    if (savedBackStack == null) {
                                        SavedStateErrors.throwMissingKey("android-support-nav:controller:backStack");
                                        throw null;
                                    }
                                    bundleStrArr = (Bundle[]) savedBackStack.toArray(new Bundle[0]);
                                }
                                navController.backStackToRestore = bundleStrArr;
                                // Cleared even when no back-stack states were saved, so states
                                // from an earlier restore never carry over.
                                hashMap.clear();
                                // Both lists must be present; entry i of the destination ids pairs
                                // with entry i of the string ids.
                                if (savedInstanceState.containsKey("android-support-nav:controller:backStackDestIds") && savedInstanceState.containsKey("android-support-nav:controller:backStackIds")) {
                                    int[] bundleStr = savedInstanceState.getIntArray("android-support-nav:controller:backStackDestIds");
                                    if (bundleStr == null) {
                                        SavedStateErrors.throwMissingKey("android-support-nav:controller:backStackDestIds");
                                        throw null;
                                    }
                                    List backStackIds = savedInstanceState.getStringArrayList("android-support-nav:controller:backStackIds");
                                    if (backStackIds == null) {
                                        SavedStateErrors.throwMissingKey("android-support-nav:controller:backStackIds");
                                        throw null;
                                    }
                                    int i = 0;
                                    for (int j : bundleStr) {
                                        int i2 = i + 1;
                                        Integer valueOf = j;
                                        // An empty string stands for no id, so destination 5
                                        // paired with "" is stored as 5 mapped to null.
                                        navController.backStackMap.put(valueOf, Intrinsics.areEqual(backStackIds.get(i), "") ? null : (String) backStackIds.get(i));
                                        i = i2;
                                    }
                                }
                                // For each listed state id, its own key holds a list of entry
                                // bundles, which becomes a deque of saved entry states in the same
                                // order.
                                if (savedInstanceState.containsKey("android-support-nav:controller:backStackStates")) {
                                    ArrayList<String> ArrayList = savedInstanceState.getStringArrayList("android-support-nav:controller:backStackStates");
                                    if (ArrayList == null) {
                                        SavedStateErrors.throwMissingKey("android-support-nav:controller:backStackStates");
                                        throw null;
                                    }
                                    for (String str2 : ArrayList) {
                                        // A listed id whose key is absent is skipped and gets no
                                        // entry in the map.
                                        if (savedInstanceState.containsKey("android-support-nav:controller:backStackStates:" + str2)) {
                                            String stateKey = "android-support-nav:controller:backStackStates:" + str2;
                                            Class bundleClass = KClassMapping.toJavaClass(Reflection.getOrCreateKotlinClass(Bundle.class));
                                            ArrayList<Bundle> ArrayList2;
                                            if (Build.VERSION.SDK_INT >= 34) {
                                                ArrayList2 = BundleApi34.getParcelableArrayList(savedInstanceState, stateKey, bundleClass);
                                            } else {
                                                ArrayList2 = savedInstanceState.getParcelableArrayList(stateKey);
                                            }
                                            if (ArrayList2 == null) {
                                                SavedStateErrors.throwMissingKey(stateKey);
                                                throw null;
                                            }
                                            TaskDeque arrayDeque = new TaskDeque(ArrayList2.size());
                                            for (Bundle bundle2 : ArrayList2) {
                                                arrayDeque.addLast(new BackStackEntrySavedState(bundle2));
                                            }
                                            hashMap.put(str2, arrayDeque);
                                        }
                                    }
                                }
                                // The two reads tell a stored false from a missing key: stored
                                // true gives true; stored false reads false both times and stays
                                // false; a missing key reads false then true, becomes null and
                                // ends up false.
                                Boolean bundleOf = Boolean.valueOf(savedInstanceState.getBoolean("android-support-nav:controller:deepLinkHandled", false));
                                if (!bundleOf.booleanValue() && savedInstanceState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                                    bundleOf = null;
                                }
                                navHostController.deepLinkHandled = bundleOf != null ? bundleOf.booleanValue() : false;
                            }
                            // Registered after the restore above, so the next save writes the
                            // controller's current state under the same key; a registry accepts
                            // only one provider per key.
                            fragment6.getSavedStateRegistry().registerSavedStateProvider("android-support-nav:fragment:navControllerState", new SavedStateCallback(navHostController, 2));
                            // A graph id saved in an earlier instance overrides the field before
                            // the graph is chosen.
                            Bundle savedInstanceState2 = fragment6.getSavedStateRegistry().consumeRestoredStateForKey("android-support-nav:fragment:graphId");
                            if (savedInstanceState2 != null) {
                                fragment6.graphId = savedInstanceState2.getInt("android-support-nav:fragment:graphId");
                            }
                            fragment6.getSavedStateRegistry().registerSavedStateProvider("android-support-nav:fragment:graphId", new SavedStateCallback(fragment6, 3));
                            int graphId = fragment6.graphId;
                            LazyValue inflaterLazy = navHostController.navInflater;
                            // A known graph id wins; otherwise the id and the start arguments come
                            // from the fragment arguments, and an id of 0 there means no graph is
                            // set.
                            if (graphId != 0) {
                                navController.setGraph(((GraphInflater) inflaterLazy.getValue()).inflate(graphId), null);
                            } else {
                                Bundle arguments = fragment6.getArguments();
                                int i3 = 0;
                                if (arguments != null) {
                                    i3 = arguments.getInt("android-support-nav:fragment:graphId");
                                }
                                Bundle bundle3 = arguments != null ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                                if (i3 != 0) {
                                    navController.setGraph(((GraphInflater) inflaterLazy.getValue()).inflate(i3), bundle3);
                                }
                            }
                            // Returned even when no graph was set, so the caller gets a controller
                            // either way.
                            return navHostController;

                        }

                         // Reached only when the fragment had no context.
                         return null;
                    }

                    // Wraps the lazy ViewModel holder in a new owner object each time.
                    case 19:
                        ViewModelLazy2 viewModelLazy = (ViewModelLazy2) payload;
                        return new ViewModelLazyOwner(viewModelLazy);


                    // Resolves the stored key through the stored source on every call; nothing is
                    // cached here.
                    case 20:
                        DeferredLookup lookup = (DeferredLookup) payload;
                         return lookup.source.resolve(lookup.key);

                    // Null check on the payload only; the result is a new random UUID string each
                    // call, with nothing read from the generator.
                    case 22:
                        ((IdGenerator) payload).getClass();
                        UUID UUID = java.util.UUID.randomUUID();
                        UUID.getClass();
                         return UUID.toString();

                    // Hands the web socket to RealWebSocket.b and returns its result.
                    case 23:
                        RealWebSocket realWebSocket = (RealWebSocket) payload;
                         return RealWebSocket.b(realWebSocket);


                    // Hands the writer to RealWebSocket.a and returns its result.
                    case 24:
                        WebSocketWriter writer = (WebSocketWriter) payload;
                         return RealWebSocket.a(writer);


                    // Hands the holder to RealWebSocket.c and returns its result.
                    case 25:
                        MutableResultHolder resultHolder = (MutableResultHolder) payload;
                         return RealWebSocket.c(resultHolder);


                    // Lists the classpath roots visible to the class loader: directory roots from
                    // file URLs first, then one zip root for each jar that has a manifest.
                    case 27: {
                        ClasspathFileSystem classpathFileSystem = (ClasspathFileSystem) payload;
                         ClassLoader classLoader = classpathFileSystem.classLoader;
                        BaseFileSystem systemFileSystem = classpathFileSystem.systemFileSystem;
                        // The empty resource name yields the class loader's root locations; only
                        // file: URLs become directory roots, and other protocols are dropped.
                        Enumeration<URL> resources = classLoader.getResources("");
                        resources.getClass();
                        List urls = Collections.list(resources);
                        urls.getClass();
                        ArrayList arrayList = new ArrayList();
                        Iterator it = urls.iterator();
                        while (it.hasNext()) {
                            URL url1 = (URL) it.next();
                            url1.getClass();
                            EventParam classpathRoot;
                            if (!Intrinsics.areEqual(url1.getProtocol(), "file")) {
                                classpathRoot = null;
                            } else {
                                String separator = FilePath.SEPARATOR;
                                URI directoryUri = url1.toURI();
                                FilePath directory = FilePaths.fromFile(new File(directoryUri));
                                classpathRoot = new EventParam(systemFileSystem, directory);
                            }
                            if (classpathRoot != null) {
                                arrayList.add(classpathRoot);
                            }
                        }
                        // Each jar on the path is found through its manifest resource; jars
                        // without a manifest are not listed.
                        Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                        resources2.getClass();
                        List urls2 = Collections.list(resources2);
                        urls2.getClass();
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it2 = urls2.iterator();
                        while (it2.hasNext()) {
                            URL url = (URL) it2.next();
                            url.getClass();
                            String path = url.toString();
                            path.getClass();
                            EventParam zipRoot = null;
                            // For "jar:file:/a/b.jar!/META-INF/MANIFEST.MF", the last "!" marks
                            // the end of the jar part and substring(4, bang) gives
                            // "file:/a/b.jar"; URLs without "!" are skipped.
                            if (StringsKt.startsWith(path, "jar:file:", false)) {
                                int bangIndex = path.lastIndexOf("!");
                                if (bangIndex != -1) {
                                    String separator = FilePath.SEPARATOR;
                                    URI zipUri = URI.create(path.substring(4, bangIndex));
                                    FilePath zipPath = FilePaths.fromFile(new File(zipUri));
                                    // The handle stays open only while the central directory is
                                    // read; it is closed whether reading succeeds or fails.
                                    RandomAccessHandle handle = systemFileSystem.openReadOnly(zipPath);
                                    ZipArchiveFileSystem zipFileSystem;
                                    try {
                                        // Scan backwards for the end-of-central-directory record.
                                        long size = handle.size();
                                        // The fixed part of the record read below is 22 bytes (4
                                        // signature, 4 shorts, 4 skipped, 4 offset, 2 comment
                                        // length), so a smaller file is rejected.
                                        long scanOffset = size - 22L;
                                        if (scanOffset < 0L) {
                                            throw new IOException("not a zip: size=" + handle.size());
                                        }
                                        // 65558 is 22 plus 65535, the longest comment a 16-bit
                                        // length allows, so the scan never goes further back than
                                        // that; a 100-byte file scans offsets 78 down to 0.
                                        long stopOffset = Math.max(size - 65558L, 0L);
                                        BufferedSourceImpl eocdSource;
                                        int diskNumber;
                                        int directoryDisk;
                                        long diskEntryCount;
                                        long totalEntryCount;
                                        while (true) {
                                            HandleSource scanSource = handle.source(scanOffset);
                                            eocdSource = new BufferedSourceImpl(scanSource);
                                            try {
                                                // A new buffered source is opened at each candidate
                                                // offset and closed before stepping back one byte.
                                                if (eocdSource.readIntLe() == 101010256) {
                                                    // Masking with 0xffff reads the shorts as unsigned,
                                                    // so a stored 0xFFFF gives 65535 and not -1.
                                                    diskNumber = eocdSource.readShortLe() & 0xffff;
                                                    directoryDisk = eocdSource.readShortLe() & 0xffff;
                                                    diskEntryCount = eocdSource.readShortLe() & 0xffff;
                                                    totalEntryCount = eocdSource.readShortLe() & 0xffff;
                                                    break;
                                                }
                                            } catch (Throwable failure) {
                                                eocdSource.close();
                                                throw failure;
                                            }
                                            eocdSource.close();
                                            // Steps back one byte per attempt; a failed match at
                                            // stopOffset throws instead of reading before the file
                                            // start.
                                            scanOffset += -1L;
                                            if (scanOffset < stopOffset) {
                                                throw new IOException("not a zip: end of central directory signature not found");
                                            }
                                        }
                                        CentralDirectoryRecord record;
                                        int commentLength;
                                        try {
                                            // Archives split over several disks are rejected: the
                                            // per-disk and total counts must match and both disk
                                            // numbers must be 0.
                                            if (diskEntryCount != totalEntryCount || diskNumber != 0 || directoryDisk != 0) {
                                                throw new IOException("unsupported zip: spanned");
                                            }
                                            // Skips the four bytes between the entry counts and
                                            // the directory offset.
                                            eocdSource.skip(4L);
                                            // Masked to read the 32-bit offset as unsigned, so a
                                            // stored -1 becomes 4294967295.
                                            long directoryOffset = eocdSource.readIntLe() & 0xffffffffL;
                                            commentLength = eocdSource.readShortLe() & 0xffff;
                                            record = new CentralDirectoryRecord(diskEntryCount, commentLength, directoryOffset);
                                            // Reads past the comment; the text itself is not kept.
                                            eocdSource.readUtf8(commentLength);
                                        } catch (Throwable failure) {
                                            eocdSource.close();
                                            throw failure;
                                        }
                                        eocdSource.close();
                                        // A zip64 locator, if present, sits just before the end-of-central-directory record.
                                        long locatorOffset = scanOffset - 20L;
                                        if (locatorOffset > 0L) {
                                            BufferedSourceImpl locatorSource = new BufferedSourceImpl(handle.source(locatorOffset));
                                            try {
                                                if (locatorSource.readIntLe() == 117853008) {
                                                    int locatorDisk = locatorSource.readIntLe();
                                                    long zip64RecordOffset = locatorSource.readLongLe();
                                                    // The locator must report a single disk, numbered 0,
                                                    // or the archive counts as spanned.
                                                    if (locatorSource.readIntLe() != 1 || locatorDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    BufferedSourceImpl zip64Source = new BufferedSourceImpl(handle.source(zip64RecordOffset));
                                                    try {
                                                        int signature = zip64Source.readIntLe();
                                                        if (signature != 101075792) {
                                                            throw new IOException("bad zip: expected " + ZipSupport.toHex(101075792) + " but was " + ZipSupport.toHex(signature));
                                                        }
                                                        // Skips 12 bytes after the signature to reach the
                                                        // two disk numbers.
                                                        zip64Source.skip(12L);
                                                        int zip64DiskNumber = zip64Source.readIntLe();
                                                        int zip64DirectoryDisk = zip64Source.readIntLe();
                                                        long zip64EntryCount = zip64Source.readLongLe();
                                                        // The second long read is compared with the first
                                                        // entry count; any mismatch or non-zero disk is
                                                        // treated as spanning.
                                                        if (zip64EntryCount != zip64Source.readLongLe() || zip64DiskNumber != 0 || zip64DirectoryDisk != 0) {
                                                            throw new IOException("unsupported zip: spanned");
                                                        }
                                                        zip64Source.skip(8L);
                                                        long zip64DirectoryOffset = zip64Source.readLongLe();
                                                        // 64-bit count and offset replace the 32-bit ones;
                                                        // the comment length from the first record is kept.
                                                        record = new CentralDirectoryRecord(zip64EntryCount, commentLength, zip64DirectoryOffset);
                                                    } catch (Throwable failure) {
                                                        try {
                                                            zip64Source.close();
                                                        } catch (Throwable closeFailure) {
                                                            // A failure while closing is attached to the
                                                            // original failure, which is the one rethrown.
                                                            ZipSupport.addSuppressed(failure, closeFailure);
                                                        }
                                                        throw failure;
                                                    }
                                                    zip64Source.close();
                                                }
                                            } catch (Throwable failure) {
                                                try {
                                                    locatorSource.close();
                                                } catch (Throwable closeFailure) {
                                                    ZipSupport.addSuppressed(failure, closeFailure);
                                                }
                                                throw failure;
                                            }
                                            locatorSource.close();
                                        }
                                        ArrayList entries = new ArrayList<>();
                                        // All entries are read back to back from one source
                                        // starting at the directory offset, one readEntry call per
                                        // counted entry.
                                        BufferedSourceImpl entrySource = new BufferedSourceImpl(handle.source(record.directoryOffset));
                                        try {
                                            long entryCount = record.entryCount;
                                            for (long index = 0L; index < entryCount; index++) {
                                                ArchiveEntry entry = ZipSupport.readEntry(entrySource);
                                                // An entry whose local header would start at or
                                                // after the central directory is rejected, and the
                                                // whole jar fails with it.
                                                if (entry.localHeaderOffset >= record.directoryOffset) {
                                                    throw new IOException("bad zip: local file header offset >= central directory offset");
                                                }
                                                FilePath root = ClasspathFileSystem.ROOT;
                                                // Entries are read and checked even when dropped;
                                                // only paths ResourcePaths.keepPath accepts reach
                                                // the index.
                                                if (ResourcePaths.keepPath(entry.path)) {
                                                    entries.add(entry);
                                                }
                                            }
                                        } catch (Throwable failure) {
                                            try {
                                                entrySource.close();
                                            } catch (Throwable closeFailure) {
                                                ZipSupport.addSuppressed(failure, closeFailure);
                                            }
                                            throw failure;
                                        }
                                        entrySource.close();
                                        LinkedHashMap entryIndex = ZipSupport.buildIndex(entries);
                                        // The zip file system keeps the jar path and the system
                                        // file system along with the index built from the kept
                                        // entries.
                                        zipFileSystem = new ZipArchiveFileSystem(zipPath, systemFileSystem, entryIndex);
                                    } catch (Throwable failure) {
                                        // On any failure the handle is closed, close errors are
                                        // added as suppressed, and the original failure
                                        // propagates, so one bad jar fails the whole listing.
                                        if (handle != null) {
                                            try {
                                                handle.close();
                                            } catch (Throwable closeFailure) {
                                                ZipSupport.addSuppressed(failure, closeFailure);
                                            }
                                        }
                                        throw failure;
                                    }
                                    // After a successful read a failing close is ignored, so the
                                    // built file system is still returned.
                                    try {
                                        handle.close();
                                    } catch (Throwable ignored) {
                                    }
                                    FilePath root = ClasspathFileSystem.ROOT;
                                    zipRoot = new EventParam(zipFileSystem, root);
                                }

                            }
                            if (zipRoot != null) {
                                arrayList2.add(zipRoot);
                            }
                        }
                        // Returns a new list with the directory roots before the zip roots, each
                        // in the class loader's order.
                        return CollectionsKt.plus(arrayList, arrayList2);
                    }


                    // Runs the payload Callable and returns its value; checked exceptions leave
                    // through sneakyThrow.
                    case 28:
                        return ((Callable)payload).call();


                }
                // Case ids without a branch end here with null.
                return null;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never runs; it only ends the block for the
            // compiler while the original Throwable propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // DispatchTask3's own sneakyThrow is private
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked ones included, is rethrown
        // as-is without being wrapped or declared.
        throw (T) thrown;
    }
}
