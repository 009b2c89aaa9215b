/*
 * Turns values emitted to MainActivity's observers into UI and state changes, with one branch per
 * integer id fixed at construction. Each instance wraps a single callback: invoke casts its
 * argument to the type that id expects (watch lists, a location, load results, flags, a user, an
 * index) and updates the activity's views, adapters, map controller, BLE scanner or view models.
 * Branches share state through activity fields such as lastLocation, reviewCheckPending,
 * fitAllOnLoad and lastSelectedIndex, so the watch-list branch sets a flag that the location
 * branch later reads. Case 8 builds another instance with id 15, which lands in the default branch
 * to load geofences onto the map.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.obvivel.momo.R;
import com.obvivel.momo.dispatch.DispatchActivity;
import com.obvivel.momo.main.MainActivity;
import com.obvivel.momo.main.ui.dialog.AddedSuccessNumberDialogFragment;
import com.obvivel.momo.models.WatchUser;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.sim.SimActivity;
import com.obvivel.momo.sim.model.Subscription;
import com.obvivel.momo.sim.ui.dialogs.RequestSimDialogFragment;
import com.obvivel.momo.sim.ui.dialogs.UpgradePlanPopupDialogFragment;
import com.obvivel.momo.sim.ui.fragments.forms.RequestSimFormFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;

/**
 * Adapts one activity callback to Kotlin's single-argument function type; the raw Object argument
 * is cast inside each branch, so a value of the wrong type for the id fails with
 * ClassCastException.
 */
public final class MainActivityObserver implements Function1 {
    /**
     * Selects the branch of invoke: 0 through 14 have their own cases, and any other value,
     * including the 15 used for geofences in case 8, reaches the default branch.
     */
    public final int id;
    /**
     * The activity whose views, adapters, view models and fields every branch reads or changes.
     */
    public final MainActivity activity;

    public MainActivityObserver(MainActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    /**
     * Views and helpers reached through binding, watchCardsAdapter, watchSelectorAdapter,
     * mapFragment and bleProximityScanner must already be set on the activity; each access checks
     * for null and otherwise throws UninitializedPropertyAccessException naming that field.
     */
    @Override
    public final Object invoke(Object obj) {
        // Declared before the switch and left null unless case 6 finds the selected watch or case
        // 14 finds a subscription; no other branch reads them.
        Wearer wearer = null;
        String subscriptionId = null;
        MainActivity mainActivity = this.activity;
        // Serves both as the value every completed call returns and as the change payload passed
        // to notifyItemChanged in case 7.
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0: {
                List list = (List) obj;
                // Case 0 forwards the emitted watch list unchanged to the summary view model.
                mainActivity.getWatchSummaryViewModel().evaluate(list);
                break;
            }
            case 1: {
                Location location = (Location) obj;
                // Captured before lastLocation is overwritten, so the check below runs only for
                // the first location after lastLocation was null; later fixes just replace the
                // stored value.
                boolean hadLocation = mainActivity.lastLocation != null;
                mainActivity.lastLocation = location;
                // reviewCheckPending is set to true at the end of case 4's successful watch-list
                // load; with the checks below, the empty-state focus is applied only when the card
                // adapter holds no entries and there is no pending focus object id.
                if (!hadLocation && mainActivity.reviewCheckPending) {
                    WatchCardsAdapter watchCardsAdapter = mainActivity.watchCardsAdapter;
                    if (watchCardsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("watchCardsAdapter");
                        throw null;
                    }
                    if (watchCardsAdapter.getCurrentList().isEmpty()) {
                        String str = mainActivity.getPendingFocusObjectId();
                        // A null and an empty pending id both count as absent; any non-empty id
                        // suppresses the empty-state focus.
                        if (str == null || str.length() == 0) {
                            mainActivity.applyWatchFocus("location_update_empty_state", CollectionsKt.emptyList());
                        }
                    }
                }
                break;
            }
            case 2: {
                Boolean bool = (Boolean) obj;
                // Looking the dialog up by its tag first means a repeated true emission does not
                // stack a second RequestSimDialog; false never dismisses one that is already open.
                Fragment requestSimDialog = mainActivity.getSupportFragmentManager().findFragmentByTag("RequestSimDialog");
                if (bool && requestSimDialog == null) {
                    new RequestSimDialogFragment().show(mainActivity.getSupportFragmentManager(), "RequestSimDialog");
                }
                break;
            }
            case 3: {
                Boolean bool = (Boolean) obj;
                if (bool) {
                    // The tag check only gates showing the form; the loading flag below is cleared
                    // on every true, even when the form was already showing.
                    if (mainActivity.getSupportFragmentManager().findFragmentByTag("RequestSimForm") == null) {
                        new RequestSimFormFragment().show(mainActivity.getSupportFragmentManager(), "RequestSimForm");
                    }
                    mainActivity.getWearerViewModel().getLoadingState().setValue(Boolean.FALSE);
                }
                break;
            }
            case 4: {
                LoadResult resource = (LoadResult) obj;
                // A LoadResult carries a status, data and an error; here the data is read as a
                // list of WatchEntry and the error as a SessionError.
                OperationState operationState = resource.status;
                List list = (List) resource.data;
                SessionError sessionError = (SessionError) resource.error;
                if (list != null) {
                    list.size();
                }
                Objects.toString(operationState);
                Timber.d((String) null, new Object[0]);
                // Ordinal 1 handles a loaded list, 2 an error, and 3 only shows the toolbar
                // progress bar (0 is View.VISIBLE); any other ordinal changes nothing.
                int ordinal = operationState.ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            ActivityMainBinding binding = mainActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.toolbarProgressBar.setVisibility(0);
                        }
                    } else {
                        // The ordinal is shifted up by one so a null error maps to -1; for example
                        // ordinal 0 or 2 gives 1 or 3 and shows the no-network layout, ordinal 1
                        // gives 2 and logs out, ordinal 3 gives 4 and only shows a toast.
                        int errorIndex = sessionError == null ? -1 : sessionError.ordinal() + 1;
                        if (errorIndex == 1 || errorIndex == 3) {
                            ActivityMainBinding binding = mainActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.noNetworkLayout.setVisibility(0);
                        } else if (errorIndex == 2) {
                            Toast.makeText(mainActivity, R.string.toast_error_log_in_again, Toast.LENGTH_LONG).show();
                            // Logout is requested after the toast; the progress bar is still
                            // hidden below, because that step follows every error outcome,
                            // including an unmatched one.
                            mainActivity.getMainViewModel().logout();
                        } else if (errorIndex == 4) {
                            Toast.makeText(mainActivity, R.string.toast_error_loading_momos, Toast.LENGTH_SHORT).show();
                        }
                        ActivityMainBinding binding = mainActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.toolbarProgressBar.setVisibility(8);
                    }
                } else {
                    ActivityMainBinding binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.toolbarProgressBar.setVisibility(8);
                    list.size();
                    Timber.i((String) null);
                    Iterator it = list.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // index can only turn negative after an int overflow past
                        // Integer.MAX_VALUE entries, and throwIndexOverflow then throws an
                        // ArithmeticException.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Wearer watch = ((WatchEntry) next).watchUser.getWatch();
                        if (watch != null) {
                            watch.getObjectId();
                        }
                        if (watch != null) {
                            watch.name();
                        }
                        if (watch != null) {
                            watch.isConnected();
                        }
                        Timber.d((String) null, new Object[0]);
                        index = nextIndex;
                    }
                    binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The no-network layout is hidden on every successful load, whether the list
                    // is empty or not.
                    binding.noNetworkLayout.setVisibility(8);
                    // Empty list: the no-wearers layout replaces the loading and wearers layouts,
                    // and the selector and chat button are removed (8 is View.GONE).
                    if (list.isEmpty()) {
                        Timber.d((String) null, new Object[0]);
                        binding = mainActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingLayout.setVisibility(8);
                        binding = mainActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.noWearersLayout.setVisibility(0);
                        binding = mainActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.wearersLayout.setVisibility(8);
                        binding = mainActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.wearerSelectorRecyclerView.setVisibility(8);
                        binding = mainActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.buttonChatList.setVisibility(8);
                        mainActivity.hideDisconnectedCard();
                        // The selected watch is cleared on both the activity and the map
                        // controller, then markers are refreshed with an empty list and no
                        // completion task.
                        mainActivity.setSelectedWatchId(null);
                        mainActivity.getGoogleMapRetriever().selectWatch(null);
                        mainActivity.getGoogleMapRetriever().refreshMarkers(CollectionsKt.emptyList(), (DispatchTask) null);
                        mainActivity.applyWatchFocus("watch_load_empty", list);
                        // postWatchListLayout runs on both the empty and the non-empty branch,
                        // after all visibility changes.
                        mainActivity.postWatchListLayout();
                    } else {
                        list.size();
                        Timber.d((String) null, new Object[0]);
                        binding = mainActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingLayout.setVisibility(8);
                        binding = mainActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.noWearersLayout.setVisibility(8);
                        binding = mainActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.wearersLayout.setVisibility(0);
                        // The previous selection is read before anything is submitted, and
                        // lastSelectedIndex is pre-incremented so each load gets a new number;
                        // e.g. 4 becomes 5 and 5 is handed to the observer. firstFocusPending is
                        // cleared on every non-empty load.
                        String selectedWatchId = mainActivity.getSelectedWatchId();
                        int selectionIndex = ++mainActivity.lastSelectedIndex;
                        mainActivity.firstFocusPending = false;
                        // One WatchSelection is shared by both adapter commit callbacks and the
                        // map refresh task, together with a single WatchSelectionObserver that
                        // gets the list, the previous selection and this load's number.
                        WatchSelection watchSelection = new WatchSelection();
                        WatchSelectionObserver observer = new WatchSelectionObserver(watchSelection, mainActivity, list, selectedWatchId, selectionIndex);
                        WatchCardsAdapter watchCardsAdapter = mainActivity.watchCardsAdapter;
                        if (watchCardsAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("watchCardsAdapter");
                            throw null;
                        }
                        // Each adapter gets its own WatchCardsCallback over the same selection and
                        // observer, differing only in the last argument (0 for cards, 1 for the
                        // selector below).
                        watchCardsAdapter.submitList(list, new WatchCardsCallback(watchSelection, observer, 0));
                        WatchSelectorAdapter watchSelectorAdapter = mainActivity.watchSelectorAdapter;
                        if (watchSelectorAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("watchSelectorAdapter");
                            throw null;
                        }
                        watchSelectorAdapter.submitList(list, new WatchCardsCallback(watchSelection, observer, 1));
                        Timber.i((String) null);
                        // The map controller receives the same list plus a DispatchTask over the
                        // shared selection and observer, so all three consumers report to one
                        // WatchSelection.
                        mainActivity.getGoogleMapRetriever().refreshMarkers(list, new DispatchTask(12, watchSelection, observer));
                        binding = mainActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.wearerSelectorRecyclerView.setVisibility(0);
                        binding = mainActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        FloatingActionButton floatingActionButton = binding.buttonChatList;
                        // The chat list button follows the CHAT_GROUP_LIST_IS_HIDDEN remote config
                        // flag: false shows it and true removes it. The flag is read from the
                        // active remote config values on each non-empty load, so a newly activated
                        // value only takes effect on the next one.
                        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
                        boolean chatHidden = instance.getBoolean("CHAT_GROUP_LIST_IS_HIDDEN");
                        Timber.v((String) null);
                        floatingActionButton.setVisibility(!chatHidden ? 0 : 8);
                        mainActivity.postWatchListLayout();
                    }
                    // fitAllOnLoad is cleared before use, so the request below is sent at most
                    // once each time the flag is set; case 8 also clears it when a user arrives.
                    if (mainActivity.fitAllOnLoad) {
                        mainActivity.fitAllOnLoad = false;
                        ArrayList arrayList = new ArrayList();
                        Iterator it2 = list.iterator();
                        while (it2.hasNext()) {
                            Wearer watch = ((WatchEntry) it2.next()).watchUser.getWatch();
                            String deviceId;
                            if (watch != null) {
                                deviceId = watch.getDeviceId();
                            } else {
                                deviceId = null;
                            }
                            // Entries without a watch or without a device id are skipped, so the
                            // collected list can be shorter than the loaded list.
                            if (deviceId != null) {
                                arrayList.add(deviceId);
                            }
                        }
                        // Nothing is logged or launched when no device id was collected.
                        if (!arrayList.isEmpty()) {
                            FlowValue mainViewModel = mainActivity.getMainViewModel();
                            arrayList.toString();
                            Timber.d((String) null, new Object[0]);
                            // The Crashlytics breadcrumb records only the count, e.g. three ids
                            // log "MainViewModel sending CR for 3 ids", before a coroutine is
                            // launched in the view model's scope and dispatcher with the collected
                            // ids.
                            String str2 = "MainViewModel sending CR for " + arrayList.size() + " ids";
                            FirebaseCrashlytics.getInstance().log(str2);
                            BuildersKt.launch(mainViewModel.scope, mainViewModel.dispatcher, CoroutineStart.DEFAULT, new ContinuationBlocks(mainViewModel, arrayList, null));
                        }
                    }
                    // Device ids are collected again, independently of fitAllOnLoad, so the BLE
                    // scanner is refreshed on every successful load, including an empty one.
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it3 = list.iterator();
                    while (it3.hasNext()) {
                        Wearer watch = ((WatchEntry) it3.next()).watchUser.getWatch();
                        String deviceId;
                        if (watch != null) {
                            deviceId = watch.getDeviceId();
                        } else {
                            deviceId = null;
                        }
                        if (deviceId != null) {
                            arrayList3.add(deviceId);
                        }
                    }
                    BleProximityScanner bleProximityScanner = mainActivity.bleProximityScanner;
                    if (bleProximityScanner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bleProximityScanner");
                        throw null;
                    }
                    // Duplicate device ids collapse when converted to a set, so the scanner keeps
                    // each id once.
                    Set set = CollectionsKt.toSet(arrayList3);
                    bleProximityScanner.watchIds = set;
                    // Capacity comes from Kotlin's mapCapacity for the set size, with a floor of
                    // 16; for example 5 ids give 7 (5 / 0.75 + 1, truncated) so the map starts at
                    // 16, while 30 ids give 41.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(set, 10));
                    Map linkedHashMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    Iterator it4 = set.iterator();
                    while (it4.hasNext()) {
                        Object next = it4.next();
                        String str3 = (String) next;
                        UUID serviceUuid = BleProximityScanner.SERVICE_UUID;
                        // Each key is the UUID that UuidFactory.create derives from a device id
                        // and maps back to that id; the LinkedHashMap keeps the set's iteration
                        // order.
                        linkedHashMap.put(UuidFactory.create(str3), next);
                    }
                    bleProximityScanner.deviceMap = linkedHashMap;
                    set.size();
                    Timber.d((String) null, new Object[0]);
                    // A running, unpaused scan is restarted with the new ids after pending handler
                    // callbacks and messages are removed; an empty set leaves the current scan as
                    // it is.
                    if (bleProximityScanner.isScanning && !bleProximityScanner.isPaused && !set.isEmpty()) {
                        bleProximityScanner.handler.removeCallbacksAndMessages(null);
                        bleProximityScanner.startScan();
                    }
                    // Set after every successful load, which enables the first-location check in
                    // case 1.
                    mainActivity.reviewCheckPending = true;
                }
                break;
            }
            case 5: {
                Boolean bool2 = (Boolean) obj;
                Fragment upgradeDialog = mainActivity.getSupportFragmentManager().findFragmentByTag("UpgradePlanPopupDialog");
                // The same tag guard as case 2, applied to the upgrade plan popup.
                if (bool2 && upgradeDialog == null) {
                    new UpgradePlanPopupDialogFragment().show(mainActivity.getSupportFragmentManager(), "UpgradePlanPopupDialog");
                }
                break;
            }
            case 6: {
                LoadState resultState = (LoadState) obj;
                // Unlike cases 4 and 9, the raw ordinal is used here, so a null state (-1) or
                // ordinal 0 does nothing; 1 shows the progress bar, 2 hides it and may open the
                // success dialog, 3 hides it and shows the phone number error toast.
                int state = resultState == null ? -1 : resultState.ordinal();
                if (state != 1) {
                    if (state != 2) {
                        if (state == 3) {
                            ActivityMainBinding binding = mainActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.toolbarProgressBar.setVisibility(8);
                            Toast.makeText(mainActivity, R.string.add_watch_kid_profile_label_error_phone_number, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        ActivityMainBinding binding = mainActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.toolbarProgressBar.setVisibility(8);
                        // The dialog is built for the watch of the entry currently selected in the
                        // main view model; with no entry, watch user or watch, only the progress
                        // bar is hidden.
                        WatchEntry watchEntry = (WatchEntry) mainActivity.getMainViewModel().selectedWatch.getValue();
                        if (watchEntry != null) {
                            WatchUser watchUser = watchEntry.watchUser;
                            if (watchUser != null) {
                                wearer = watchUser.getWatch();
                            }
                        }
                        if (wearer != null) {
                            new AddedSuccessNumberDialogFragment(wearer).show(mainActivity.getSupportFragmentManager(), "Success add number dialog");
                        }
                    }
                } else {
                    ActivityMainBinding binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.toolbarProgressBar.setVisibility(0);
                }
                break;
            }
            case 7: {
                WatchEntry watchEntry2 = (WatchEntry) obj;
                // Case 7 refreshes a single watch in place across both adapters and the map; a
                // null entry is ignored.
                if (watchEntry2 != null) {
                    WatchUser watchUser4 = watchEntry2.watchUser;
                    WatchCardsAdapter watchCardsAdapter = mainActivity.watchCardsAdapter;
                    if (watchCardsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("watchCardsAdapter");
                        throw null;
                    }
                    Wearer watch2 = watchUser4.getWatch();
                    List list4 = watchCardsAdapter.getCurrentList();
                    Iterator it4 = list4.iterator();
                    int cardIndex = 0;
                    // Linear search for the first card whose watch matches the updated watch by
                    // object id or by device id; entries with no watch are skipped, and reaching
                    // the end sets the index to -1.
                    while (true) {
                        if (!it4.hasNext()) {
                            cardIndex = -1;
                            break;
                        }
                        Wearer watch3 = ((WatchEntry) it4.next()).watchUser.getWatch();
                        if (watch3 != null && (Intrinsics.areEqual(watch3.getObjectId(), watch2 != null ? watch2.getObjectId() : null)
                                || Intrinsics.areEqual(watch3.getDeviceId(), watch2 != null ? watch2.getDeviceId() : null))) {
                            break;
                        }
                        cardIndex++;
                    }
                    if (cardIndex >= 0) {
                        // The Unit payload makes this a payload change for the adapter's bind;
                        // when no card matches, only a warning is logged.
                        watchCardsAdapter.notifyItemChanged(cardIndex, unit);
                    } else {
                        Timber.w((String) null, new Object[0]);
                    }
                    // The selector adapter's own current list is searched with the same rule, so
                    // its position is found independently of the card index.
                    WatchSelectorAdapter watchSelectorAdapter = mainActivity.watchSelectorAdapter;
                    if (watchSelectorAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("watchSelectorAdapter");
                        throw null;
                    }
                    Wearer watch4 = watchUser4.getWatch();
                    List list5 = watchSelectorAdapter.getCurrentList();
                    Iterator it5 = list5.iterator();
                    int selectorIndex = 0;
                    while (true) {
                        if (!it5.hasNext()) {
                            selectorIndex = -1;
                            break;
                        }
                        Wearer watch5 = ((WatchEntry) it5.next()).watchUser.getWatch();
                        if (watch5 != null && (Intrinsics.areEqual(watch5.getObjectId(), watch4 != null ? watch4.getObjectId() : null)
                                || Intrinsics.areEqual(watch5.getDeviceId(), watch4 != null ? watch4.getDeviceId() : null))) {
                            break;
                        }
                        selectorIndex++;
                    }
                    if (selectorIndex >= 0) {
                        watchSelectorAdapter.notifyItemChanged(selectorIndex, unit);
                    } else {
                        Timber.w((String) null, new Object[0]);
                    }
                    String selectedWatchId2 = mainActivity.getSelectedWatchId();
                    // Only when a non-empty selected id equals the updated watch's object id or
                    // device id is the disconnected card scheduled, with a delay argument of 1200;
                    // updates to other watches leave it alone.
                    if (selectedWatchId2 != null && selectedWatchId2.length() != 0) {
                        Wearer watch6 = watchUser4.getWatch();
                        if (watch6 != null && (Intrinsics.areEqual(watch6.getObjectId(), selectedWatchId2) || Intrinsics.areEqual(watch6.getDeviceId(), selectedWatchId2))) {
                            mainActivity.scheduleDisconnectedCard(watchEntry2, 1200L);
                        }
                    }
                    WearerMapController googleMapRetriever = mainActivity.getGoogleMapRetriever();
                    // Two DispatchTasks wrap the entry, one over the activity and one over the map
                    // controller, and both go into a MapJob launched in the controller's scope
                    // with no extra coroutine context.
                    DispatchTask dispatchTask = new DispatchTask(11, mainActivity, watchEntry2);
                    ParseObject watch7 = watchUser4.getWatch();
                    if (watch7 != null) {
                        watch7.getObjectId();
                    }
                    Timber.d((String) null, new Object[0]);
                    DispatchTask refreshTask = new DispatchTask(5, googleMapRetriever, watchEntry2);
                    BuildersKt.launch(googleMapRetriever.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MapJob(googleMapRetriever, dispatchTask, refreshTask));
                }
                break;
            }
            case 8: {
                ParseUser parseUser = (ParseUser) obj;
                // The user is stored on the activity first, so a null value is recorded before
                // logout is requested.
                mainActivity.currentUser = parseUser;
                if (parseUser == null) {
                    mainActivity.getMainViewModel().logout();
                } else {
                    mainActivity.fitAllOnLoad = false;
                    // Zero from isGooglePlayServicesAvailable is ConnectionResult.SUCCESS; only
                    // then is the map view shown, the geofence observer registered and the launch
                    // intent handled. Any other result makes the map view INVISIBLE (4), keeping
                    // its space in the layout.
                    int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mainActivity);
                    Fragment fragment = mainActivity.mapFragment;
                    if (availability == 0) {
                        if (fragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mapFragment");
                            throw null;
                        }
                        fragment.requireView().setVisibility(0);
                        // The geofence observer is a new instance with id 15, handled by the
                        // default branch, wrapped in an ObserverAdapter created with 27.
                        mainActivity.getMainViewModel().geofences.observe(mainActivity, new ObserverAdapter(new MainActivityObserver(mainActivity, 15), 27));
                        Intent intent = mainActivity.getIntent();
                        mainActivity.handleIntent(intent);
                    } else {
                        if (fragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mapFragment");
                            throw null;
                        }
                        fragment.requireView().setVisibility(4);
                    }
                }
                break;
            }
            case 9: {
                MainLogoutState choosePlanAdapter = (MainLogoutState) obj;
                // Null maps to -1 and ordinals shift up by one: ordinal 0 gives 1 and shows the
                // progress bar, ordinal 1 gives 2 and restarts at DispatchActivity, ordinal 2
                // gives 3 and shows the unknown error toast.
                int state = choosePlanAdapter == null ? -1 : choosePlanAdapter.ordinal() + 1;
                if (state != 1) {
                    if (state != 2) {
                        if (state == 3) {
                            ActivityMainBinding binding = mainActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.toolbarProgressBar.setVisibility(8);
                            Toast.makeText(mainActivity, R.string.unknown_error, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        ActivityMainBinding binding = mainActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.toolbarProgressBar.setVisibility(8);
                        // The existing task is cleared before DispatchActivity starts.
                        mainActivity.startActivity(new Intent(mainActivity.getBaseContext(), DispatchActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        // This activity is finished after the new task has been started.
                        mainActivity.finish();
                    }
                } else {
                    ActivityMainBinding binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.toolbarProgressBar.setVisibility(0);
                }
                break;
            }
            case 10: {
                LoadResult resource2 = (LoadResult) obj;
                // Only ordinals 1 and 3 change the overlay; other statuses leave it unchanged,
                // except a failed send (UPDATING_ERROR), which hides it as 1 does.
                int ordinal = resource2.status.ordinal();
                if (ordinal != 1 && resource2.status != OperationState.UPDATING_ERROR) {
                    if (ordinal == 3) {
                        ActivityMainBinding binding = mainActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.toolbarProgressBar.setVisibility(0);
                    }
                } else {
                    ActivityMainBinding binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.toolbarProgressBar.setVisibility(8);
                }
                break;
            }
            case 11: {
                LoadResult resource3 = (LoadResult) obj;
                int ordinal = resource3.status.ordinal();
                // The same mapping as case 10 without the extra error status: ordinal 1 hides the
                // progress bar, 3 shows it, anything else leaves it.
                if (ordinal != 1) {
                    if (ordinal == 3) {
                        ActivityMainBinding binding = mainActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.toolbarProgressBar.setVisibility(0);
                    }
                } else {
                    ActivityMainBinding binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.toolbarProgressBar.setVisibility(8);
                }
                break;
            }
            case 12: {
                Boolean bool3 = (Boolean) obj;
                ActivityMainBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The no-network layout mirrors the flag: true shows it, false removes it from the
                // layout.
                binding.noNetworkLayout.setVisibility(bool3.booleanValue() ? 0 : 8);
                break;
            }
            case 13: {
                int intValue = (Integer) obj;
                // The emitted index is unboxed and passed on with true as the second argument; a
                // null value fails unboxing with NullPointerException.
                mainActivity.onWatchSelected(intValue, true);
                break;
            }
            case 14: {
                Boolean bool4 = (Boolean) obj;
                if (bool4) {
                    // A present, non-empty subscription id is added as deep-link extras together
                    // with the scroll-to-upgrade flag; without one, SimActivity still opens with
                    // no extras and a warning is logged.
                    Subscription subscription = (Subscription) mainActivity.getWatchSummaryViewModel().getSubscription().getValue();
                    if (subscription != null) {
                        subscriptionId = subscription.getObjectId();
                    }
                    Intent intent2 = new Intent(mainActivity, SimActivity.class);
                    if (subscriptionId != null && subscriptionId.length() != 0) {
                        intent2.putExtra("deepLinkSubscriptionId", subscriptionId);
                        intent2.putExtra("deepLinkScrollToUpgrade", true);
                    } else {
                        Timber.w((String) null, new Object[0]);
                    }
                    mainActivity.startActivity(intent2);
                    // Resetting navigateToUpgrade to false after starting the activity means the
                    // stored value no longer reads true.
                    mainActivity.getWatchSummaryViewModel().getNavigateToUpgrade().setValue(Boolean.FALSE);
                }
                break;
            }
            default: {
                // The default branch, reached by id 15 and any other unlisted id: data is read as
                // a list of ParseObject and the error as a ParseException.
                LoadResult resource4 = (LoadResult) obj;
                OperationState operationState3 = resource4.status;
                List<ParseObject> list6 = (List) resource4.data;
                ParseException parseException = (ParseException) resource4.error;
                int ordinal = operationState3.ordinal();
                // Ordinal 1 with non-null data hands the geofences to the map controller through
                // runInScope with a GeofenceMapLoader; ordinal 2 only logs an error, and null data
                // under ordinal 1 is ignored.
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        Timber.e((String) null);
                    }
                } else if (list6 != null) {
                    WearerMapController googleMapRetriever2 = mainActivity.getGoogleMapRetriever();
                    list6.size();
                    Timber.d((String) null, new Object[0]);
                    WearerMapController.runInScope(googleMapRetriever2, new GeofenceMapLoader(googleMapRetriever2, list6, 1));
                }
                break;
            }
        }
        return unit;
    }
}
