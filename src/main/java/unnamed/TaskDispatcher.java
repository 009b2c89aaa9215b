/*
 * A Runnable that carries up to three arguments and a kind number. Its run method acts only on
 * kind 1, navigating a ChatListActivity to the unified chat screen for a group and reporting any
 * failure. Other kinds fall through the switch and do nothing.
 */
package unnamed;

import android.util.Pair;

import androidx.core.os.BundleKt;
import androidx.navigation.Navigation;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obvivel.momo.R;
import com.obvivel.momo.chat.presentation.activity.ChatListActivity;



import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import timber.log.Timber;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public TaskDispatcher(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                // For kind 1, arg1 must be the activity, and arg2 and arg3 must be the group id
                // and name as strings. Wrong types throw ClassCastException here, before the try.
                ChatListActivity activity = (ChatListActivity) this.arg1;
                String groupId = (String) this.arg2;
                String groupName = (String) this.arg3;
                Object result;
                try {
                    // The bundle sets wearer to null alongside the group id and name.
                    Navigation.findNavController(activity, R.id.nav_host_fragment_chat_groups)
                            .navigate(R.id.unifiedChatFragment,
                            BundleKt.bundleOf(new kotlin.Pair("wearer", null), new kotlin.Pair("groupId", groupId), new kotlin.Pair("groupName", groupName)), null);
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    // Any throwable becomes a Kotlin Result failure instead of escaping run.
                    result = ResultKt.createFailure(e);
                }

                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error != null) {
                    Timber.v(null, new Object[0]);
                    FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
                    crashReporter.log("ChatListActivity: Failed to navigate to unified group chat from intent");
                    // On failure the cause is recorded with Crashlytics, and the activity is then
                    // told through onNavigationFailed.
                    crashReporter.recordException(error);
                    activity.onNavigationFailed();
                }
                return;
            }

        }
    }
}
