/*
 * Handles the result of a Parse find query for two screens, chosen by kind, with the payload cast
 * to match. Kind 0 updates a PendingStore: it clears the pending flag and refreshes the
 * imperial-units setting. It then publishes a copy of the results as the item list, or on error
 * sets the error state and reports to Crashlytics. Any other kind treats the payload as a
 * HeartsActivity. It dismisses the progress dialog while the activity is alive, then on error
 * shows a toast, reports the error and finishes the activity. On success it gives the results and
 * the watch's hearts count to the adapter and refreshes the UI. The Object overload casts and
 * forwards to the typed one.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.obvivel.momo.R;
import com.obvivel.momo.hearts.HeartsActivity;

import java.util.ArrayList;
import java.util.List;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final  class ParseQueryCallback implements FindCallback   {
    public final  int kind;
    public final  Object payload;

    public ParseQueryCallback(Object payload, int kind) {
        this.kind  = kind;
        this.payload  = payload;
    }

    @Override
    public final  void done(List results, ParseException error)   {
        int currentKind  = this.kind;
        Object target  = this.payload;
        switch (currentKind) {
            case 0: {
                PendingStore pendingStore  = (PendingStore) target;
                // The pending flag is cleared before the error check, so it drops on both success
                // and failure.
                pendingStore.pending.setValue(Boolean.FALSE);
                pendingStore.imperialUnits.setValue(pendingStore.dispatcher.getBoolean("imperial"));
                if (error != null) {
                    error.getMessage();
                    Timber.Forest.getClass();
                    Timber.d((String) null, new Object[0]);
                    // On failure the state becomes READ and the list keeps whatever it held
                    // before.
                    pendingStore.error.setValue(GeofenceAction.READ);
                    FirebaseCrashlytics instance  = FirebaseCrashlytics.getInstance();
                    instance.log("Error getting geofences");
                    instance.recordException(error);
                    return;
                }
                results.size();
                Timber.Forest.getClass();
                Timber.d((String) null, new Object[0]);
                // The results are copied into a new ArrayList, so the stored list is separate from
                // the one the query returned.
                pendingStore.items.setValue(new ArrayList<>(results));
                return;
            }
            default: {
                HeartsActivity heartsActivity  = (HeartsActivity) target;
                int mode  = HeartsActivity.MODE;
                // The dialog is touched only while the activity is alive; a finishing activity
                // skips the dismiss but still handles the results.
                if (!heartsActivity.isDestroyed() && !heartsActivity.isFinishing()) {
                    Dialog dialog  = heartsActivity.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    } else {
                        // A progressDialog that was never set throws
                        // UninitializedPropertyAccessException rather than being skipped.
                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                }
                if (error != null) {
                    Log.d(heartsActivity.tag, "query:findHeartReward", error);
                    Toast.makeText(heartsActivity, R.string.toast_error_loading_rewards, Toast.LENGTH_LONG).show();
                    FirebaseCrashlytics reporter  = FirebaseCrashlytics.getInstance();
                    reporter.log("Error finding Brightfield rewards");
                    reporter.recordException(error);
                    // On error the activity is closed after the toast, so the adapter is never
                    // updated.
                    heartsActivity.finish();
                    return;
                }
                HeartsAdapter adapter  = heartsActivity.getAdapter();
                results.getClass();
                ParseObject watch  = heartsActivity.mWatch;
                // Items and hearts count are both set on the adapter before it is notified, so one
                // refresh shows both.
                if (watch != null) {
                    int hearts  = watch.getInt("hearts");
                    adapter.items  = results;
                    adapter.heartCount  = hearts;
                    adapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                    heartsActivity.refreshUi();
                    return;
                }
                // Without a loaded watch, the hearts count cannot be read and the call throws.
                Intrinsics.throwUninitializedPropertyAccessException("mWatch");
                throw null;
            }
        }
    }

    @Override // com.parse.ParseCallback2
    public final  void done(Object result, Throwable throwable)   {
        int currentKind  = this.kind;
        // A result that is not a List, or a throwable that is not a ParseException, fails here
        // with ClassCastException.
        done((List) result, (ParseException) throwable);
    }
}
