/*
 * Handles the completion of a Parse save, with mode choosing the owner and what gets refreshed.
 * Mode 0 treats the owner as a heart reward dialog. There a failure shows a toast, ends the
 * loading state and reports to Crashlytics, while success puts the saved reward into the hearts
 * list, refreshes the heart count and closes the dialog. Any other mode treats the owner as the
 * lock screen. There a failure shows a snackbar, while success puts the saved silence time into
 * its list, refreshes the switcher and may show an indefinite disconnection snackbar.
 */
package unnamed;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;
import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ActivityLockBinding;
import com.obvivel.momo.hearts.HeartsActivity;
import com.obvivel.momo.hearts.ui.HeartRewardDialogFragment;
import com.obvivel.momo.watchlock.LockActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ParseSaveCallbackHandler implements SaveCallback {
    /**
     * A value of 0 selects the reward-dialog path and every other value selects the lock-screen
     * path. For 0 the owner must be a HeartRewardDialogFragment, and otherwise a LockActivity, or
     * the cast in done throws ClassCastException.
     */
    public final int mode;
    public final Object owner;
    /**
     * The object whose save this callback reports; on success it is written into the owner's
     * adapter list.
     */
    public final ParseObject savedObject;

    public ParseSaveCallbackHandler(Object owner, ParseObject parseObject, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.savedObject = parseObject;
    }

    @Override // com.parse.SaveCallback
    public final void done(ParseException parseException) {
        switch (this.mode) {
            case 0:
                ParseObject savedReward = this.savedObject;
                HeartRewardDialogFragment heartRewardDialogFragment = (HeartRewardDialogFragment) this.owner;
                // On failure the dialog stays open and the reward is not put into the hearts list.
                if (parseException != null) {
                    if (heartRewardDialogFragment.getContext() != null) {
                        Toast.makeText(heartRewardDialogFragment.getContext(), R.string.toast_error_saving_reward, Toast.LENGTH_LONG).show();
                    }
                    RewardDialogBinding dialogBinding = heartRewardDialogFragment.binding;
                    // Calling getClass() on the binding throws NullPointerException if the
                    // dialog's binding is null, before the progress bar is read.
                    dialogBinding.getClass();
                    ProgressBar progressBar = (ProgressBar) dialogBinding.progressBar;
                    RewardDialogBinding dialogBinding2 = heartRewardDialogFragment.binding;
                    dialogBinding2.getClass();
                    HeartRewardDialogFragment.setLoading(progressBar, (Button) dialogBinding2.saveButton, false);
                    FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
                    crashReporter.log("There was an error while saving the reward");
                    crashReporter.recordException(parseException);
                    return;
                }
                HeartsActivity heartsActivity = heartRewardDialogFragment.mListener;
                if (heartsActivity == null) {
                    // mListener must be set before the save completes, otherwise this throws
                    // UninitializedPropertyAccessException and the throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mListener");
                    throw null;
                }
                HeartsAdapter heartsAdapter = heartsActivity.getHeartsAdapter();
                // Matching here uses List.contains, that is equals on the ParseObject, unlike the
                // lock-screen path which compares object ids. A match is replaced in place and
                // only that row is redrawn.
                if (((List) heartsAdapter.items).contains(savedReward)) {
                    List items = (List) heartsAdapter.items;
                    items.set(items.indexOf(savedReward), savedReward);
                    heartsAdapter.notifyItemChanged(((List) heartsAdapter.items).indexOf(savedReward));
                } else {
                    List items = (List) heartsAdapter.items;
                    items.add(savedReward);
                    // After add the new reward sits at the last index; for example a list of 3
                    // grows to 4 and position 3 is announced as inserted.
                    heartsAdapter.notifyItemInserted(((List) heartsAdapter.items).size() - 1);
                }
                heartsActivity.updateHeartCount();
                // The dialog is dismissed only after the list and the heart count are updated.
                heartRewardDialogFragment.dismiss();
                return;
            default:
                LockActivity lockActivity = (LockActivity) this.owner;
                if (parseException != null) {
                    Timber.Forest.getClass();
                    Timber.v((String) null, new Object[0]);
                    // A failed save leaves the adapter, the switcher and the disconnection check
                    // untouched.
                    lockActivity.showSnackbar(lockActivity.getString(R.string.silence_time_save_error));
                    return;
                }
                SilenceTimeAdapter silenceTimeAdapter = lockActivity.adapter;
                if (silenceTimeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                ArrayList items = silenceTimeAdapter.items;
                ParseObject savedItem = this.savedObject;
                Iterator it = items.iterator();
                int index = 0;
                // find the position of the saved item by object id, -1 if absent
                while (true) {
                    if (it.hasNext()) {
                        ParseObject item = (ParseObject) it.next();
                        // Items whose object id is null never match, and a saved item with a null
                        // id matches nothing, so in both cases the saved item is appended. When
                        // several items share the id, the first one wins.
                        if (item.getObjectId() != null && Intrinsics.areEqual(item.getObjectId(), savedItem.getObjectId())) {
                            break;
                        }
                        index++;
                    } else {
                        index = -1;
                        break;
                    }
                }
                if (index >= 0) {
                    items.set(index, savedItem);
                    silenceTimeAdapter.notifyItemChanged(index);
                } else {
                    items.add(savedItem);
                    silenceTimeAdapter.notifyItemInserted(silenceTimeAdapter.items.size() - 1);
                }
                // Runs on both the replace and the append path, after the adapter already holds
                // the saved item.
                lockActivity.updateSwitcherView();
                ParseObject wearer = lockActivity.wearer;
                if (wearer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mWearer");
                    throw null;
                }
                // Without a lastTKQ value on the wearer the disconnection check is skipped and
                // nothing more happens.
                if (wearer.has("lastTKQ")) {
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    ParseObject wearer2 = lockActivity.wearer;
                    if (wearer2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mWearer");
                        throw null;
                    }
                    Date dateOrNull = wearer2.getDate("lastTKQ");
                    // Milliseconds between now and the stored lastTKQ date.
                    long elapsed = timeInMillis - dateOrNull.getTime();
                    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                    long thresholdMinutes = remoteConfig.getLong("THRESHOLD_MINUTES_LAST_TKQ");
                    Timber.Forest.getClass();
                    Timber.v((String) null, new Object[0]);
                    // Threshold minutes come from remote config and are converted to milliseconds.
                    // With 30 minutes the limit is 1,800,000 ms, so an elapsed 2,000,000 ms shows
                    // the snackbar while exactly 1,800,000 ms does not, because the test is
                    // strictly greater.
                    if (elapsed > TimeUnit.MINUTES.toMillis(thresholdMinutes)) {
                        ActivityLockBinding permissionBinding = lockActivity.binding;
                        if (permissionBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) permissionBinding.root;
                        coordinatorLayout.getClass();
                        Snackbar snackbar = Snackbar.make(coordinatorLayout, lockActivity.getString(R.string.snackbar_momo_disconnected), 0);
                        // setDuration replaces the duration given to make, so the snackbar stays
                        // until dismissed. Its action and accent background are set before show.
                        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction(lockActivity.getString(R.string.snackbar_action_learn_more), new DispatchingClickListener(lockActivity, 24));
                        snackbar.getView().setBackgroundColor(lockActivity.getColor(R.color.colorAccent));
                        snackbar.show();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
