package unnamed;

import android.content.SharedPreferences;

import androidx.work.Worker;

import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.settingsapp.ui.fragment.SettingsAppMainFragment;
import com.obvivel.momo.userprofile.ui.fragment.UserProfileMainFragment;
import com.obvivel.momo.watchsettings.WatchSettingsActivity;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Each kind picks one unrelated action. The target must have the type that branch casts to, or
 * invoke throws ClassCastException.
 */
public final class SwitchCallable implements Function0 {
    public final Object target;
    public final int kind;

    public SwitchCallable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        String str = null;
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ProviderFactories.create((ProviderSource) obj);
            case 1:
                HasLifecycle owner = (LifecycleBoundComponent) obj;
                owner.getLifecycle().addObserver(new OwnerLifecycleObserver(owner, 0));
                return unit;
            case 2:
                return obj;
            case 3:
                StateOwner stateOwner = (StateOwner) obj;
                return StateFlows.of(stateOwner, stateOwner.initialState);
            case 4:
                SettingsAppMainViewModel viewModel = ((SettingsAppMainFragment) obj).getViewModel();
                LogTree logTree = LogHolder.logger;
                Object[] objArr = new Object[0];
                logTree.getClass();
                LogTree.logWarning(objArr);
                WorkCanceller workCanceller = viewModel.workCanceller;
                workCanceller.getClass();
                try {
                    WorkManagerHelper helper = WorkManagerHelper.getInstance(workCanceller.context);
                    helper.getClass();
                    // A failed cancellation is only logged. The scan cache is still cleared and
                    // the follow-up coroutine still launched.
                    OperationLauncher.launch(helper.configuration.tracer, "CancelWorkByName_".concat("BLE_PROXIMITY_SCAN_WORKER"), (SerialTaskExecutor) helper.taskExecutor.serialExecutor, new BleScanCleanupTask(helper, 0));
                    LogTree.logInfo();
                } catch (Exception unused) {
                    LogTree logTree2 = LogHolder.logger;
                    Object[] objArr2 = new Object[0];
                    logTree2.getClass();
                    LogTree.logTrace(objArr2);
                }
                viewModel.scanCache.devices.clear();
                LogTree logTree3 = LogHolder.logger;
                Object[] objArr3 = new Object[0];
                logTree3.getClass();
                LogTree.logWarning(objArr3);
                CoroutineLauncher.launch(viewModel.scope, viewModel.dispatcher, null, new ContinuationBlocks(viewModel, null, 21), 2);
                return unit;
            case 5:
                String string = ((SharedPreferences) ((Holder) obj).prefs).getString("pref_key_sticky_variant", null);
                if (string != null) {
                    // stored as key=value pairs separated by '|'
                    List entries = StringUtils.split(string, new String[]{"|"}, 0, 6);
                    // Sized from the entry count, but never below 16.
                    int c = MapUtils.mapCapacity(CollectionsMapper.collectionSizeOrDefault(entries, 10));
                    if (c < 16) {
                        c = 16;
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap(c);
                    for (String entry : (Iterable<String>) entries) {
                        List parts = StringUtils.split(entry, new String[]{"="}, 2, 2);
                        // An entry that does not split into exactly two parts is stored as an
                        // empty key and value, so malformed entries collapse into one. A repeated
                        // key keeps its last value.
                        if (parts.size() != 2) {
                            parts = null;
                        }
                        EventParam pair = parts != null ? new EventParam(parts.get(0), parts.get(1)) : new EventParam("", "");
                        linkedHashMap.put(pair.first, pair.second);
                    }
                    return new LinkedHashMap(linkedHashMap);
                }
                // A missing preference gives an empty map, never null.
                return new LinkedHashMap();
            case 6:
                ChatSessionItem session = (ChatSessionItem) obj;
                if (session instanceof GroupSession) {
                    str = ((GroupSession) session).group.getObjectId();
                    // getClass() here only forces a NullPointerException when the group has no
                    // object id.
                    str.getClass();
                } else if (session instanceof DirectSession) {
                    str = ((DirectSession) session).sessionId;
                } else {
                    // Any other session type goes to the no-match handler, and str would stay
                    // null.
                    ErrorHelper.noWhenBranchMatched();
                }
                return str;
            case 7:
                LoginViewModel value = (LoginViewModel) ((UserProfileMainFragment) obj).viewModelDelegate.getValue();
                CoroutineLauncher.launch(value.scope, value.dispatcher, null, new ContinuationBlocks(value, null, 27), 2);
                return unit;
            case 8:
                WatchSettingsActivity activity = (WatchSettingsActivity) obj;
                List list = WatchSettingsActivity.ITEMS;
                SetupAclCoordinator coordinator = activity.getViewModel();
                Wearer wearer = activity.wearer;
                // The wearer must already be set, or this throws NullPointerException before any
                // state changes.
                wearer.getClass();
                // LOADING is published before the coroutine starts, so observers see it first.
                coordinator.saveState.setValue(new LoadResult(OperationState.LOADING, wearer, SecondaryTarget.TURN_OFF));
                CoroutineLauncher.launch(coordinator.scope, coordinator.dispatcher, null, new WatchSettingsSuspendLambda(coordinator, wearer, null, 1), 2);
                return unit;
            case 9:
                return Wearer.getCachedDelegate((Wearer) obj);
            case 10:
                TaskHandles.cancel((TaskHandle) obj);
                return unit;
            default:
                // Every kind above 10 lands here, not only 11.
                return ((Worker) obj).c();
        }
    }
}
