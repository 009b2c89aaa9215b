/*
 * Runs one of several actions chosen by an integer kind, each casting the stored target to a
 * different type. Kind 2 returns the target itself. Kind 4 cancels a unique scan job, clears
 * cached uploads and launches a coroutine on the settings view model. Kind 6 extracts an
 * identifier from a chat session. Kind 7 gets an activity-scoped analytics view model and launches
 * work on it. Kind 8 marks watch settings as loading for a turn-off command and launches that
 * command on the IO dispatcher. Any other kind runs the target as a Worker.
 */
package unnamed;

import android.content.Context;

import android.content.SharedPreferences;

import androidx.work.Worker;

import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.settingsapp.ui.fragment.SettingsAppMainFragment;
import com.obvivel.momo.userprofile.ui.fragment.UserProfileMainFragment;
import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity;

import java.util.LinkedHashMap;
import java.util.List;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkManager;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;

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
        // The target's runtime type must match the kind, or the cast throws ClassCastException;
        // unlisted kinds such as 0, 1, 3 or 5 fall to the Worker branch.
        switch (i) {
            case 2:
                return obj;
            case 4:
                SettingsAppMainViewModel viewModel = ((SettingsAppMainFragment) obj).getViewModel();
                Timber.Forest logTree = Timber.Forest;
                Object[] objArr = new Object[0];
                logTree.getClass();
                Timber.w((String) null, objArr);
                Context workCanceller = viewModel.context;
                workCanceller.getClass();
                // A failed cancellation is caught and logged, so the cache clear and coroutine
                // launch below still run.
                try {
                    WorkManager helper = WorkManager.getInstance(workCanceller);
                    helper.getClass();
                    // cancelUniqueWork matches by unique name, so only work enqueued under exactly
                    // this name is cancelled.
                    helper.cancelUniqueWork("BLE_PROXIMITY_SCAN_WORKER");
                    Timber.i((String) null);
                } catch (Exception unused) {
                    Timber.Forest logTree2 = Timber.Forest;
                    Object[] objArr2 = new Object[0];
                    logTree2.getClass();
                    Timber.v((String) null, objArr2);
                }
                viewModel.scanCache.lastUploads.clear();
                Timber.Forest logTree3 = Timber.Forest;
                Object[] objArr3 = new Object[0];
                logTree3.getClass();
                Timber.w((String) null, objArr3);
                BuildersKt.launch(viewModel.scope, viewModel.dispatcher, CoroutineStart.DEFAULT, new ContinuationBlocks(viewModel, null, 21));
                return unit;
            case 6:
                ChatSessionItem session = (ChatSessionItem) obj;
                // A group session yields its group's object id, and a direct session yields its
                // own session id.
                if (session instanceof GroupSession) {
                    str = ((GroupSession) session).group.getObjectId();
                    // getClass throws NullPointerException on a null id, so a group without an id
                    // fails here instead of returning null.
                    str.getClass();
                } else if (session instanceof DirectSession) {
                    str = ((DirectSession) session).sessionId;
                } else {
                    // Any other session type has no matching branch.
                    throw new NoWhenBranchMatchedException();
                }
                return str;
            case 7:
                // The provider is built on the hosting activity, so the view model is shared with
                // that activity rather than scoped to this fragment.
                AnalyticsFlowViewModel value = new ViewModelProvider(((UserProfileMainFragment) obj).requireActivity()).get(AnalyticsFlowViewModel.class);
                BuildersKt.launch(value.scope, value.dispatcher, CoroutineStart.DEFAULT, new ContinuationBlocks(value, null, 27));
                return unit;
            case 8:
                WatchSettingsV2Activity activity = (WatchSettingsV2Activity) obj;
                WatchSettingsViewModel4 coordinator = activity.getViewModel();
                Wearer wearer = activity.wearer;
                wearer.getClass();
                // The loading state is set synchronously before the launch, so it is already
                // visible when the background command starts.
                coordinator.settingsState.setValue(new LoadResult(OperationState.LOADING, wearer, CommandType.TURN_OFF));
                BuildersKt.launch(coordinator.scope, coordinator.ioDispatcher, CoroutineStart.DEFAULT, new WatchSettingsSuspendLambda(coordinator, wearer, null, 1));
                return unit;
            default:
                // doWork runs synchronously on the calling thread, and its Result becomes the
                // return value.
                return ((Worker) obj).doWork();
        }
    }
}
