/*
 * Runnable whose `kind` picks the work to run on the two stored objects; only kind 10 does
 * anything, and any other kind returns at once. Kind 10 opens the unified chat screen for a wearer
 * from the chat list activity's navigation host and handles a failed navigation itself.
 */
package unnamed;



import com.obvivel.momo.R;
import com.obvivel.momo.chat.presentation.activity.ChatListActivity;
import com.obvivel.momo.models.Wearer;

import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;
import androidx.core.os.BundleKt;
import androidx.navigation.Navigation;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import timber.log.Timber;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10: {
                ChatListActivity activity = (ChatListActivity) this.first;
                Wearer wearer = (Wearer) this.second;
                Object result;
                try {
                    // The bundle carries the wearer with null group id and group name.
                    Navigation.findNavController(activity, R.id.nav_host_fragment_chat_groups)
                            .navigate(R.id.unifiedChatFragment,
                                    BundleKt.bundleOf(new kotlin.Pair("wearer", wearer), new kotlin.Pair("groupId", null), new kotlin.Pair("groupName", null)), null);
                    // The try block builds a Kotlin Result-style value: Unit on success, or a
                    // failure that wraps the thrown exception, which the next line unwraps.
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                // On failure the error is logged, recorded in Crashlytics with a context message,
                // and then handed to the activity's failure handler, so the exception never leaves
                // `run`.
                if (error != null) {
                    Timber.Forest pedometerRepository = Timber.Forest;
                    pedometerRepository.w((String) null, new Object[0]);
                    FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                    reporter.log("ChatListActivity: Failed to navigate to unified chat from intent");
                    reporter.recordException(error);
                    activity.handleNavigationFailure();
                }
                return;
            }
        }
    }
}
