/*
 * Runs one of several fragment actions, chosen by caseId, with the bound fragment held as the
 * receiver of a Kotlin function reference. Case 0 stores a selected installed app in the view
 * model and opens the detail screen. Case 1 passes a load result to the app list to be drawn. Case
 * 4 opens the photo share screen from the chat fragment. Each case returns Unit, and any other
 * caseId throws.
 */
package unnamed;



import com.obvivel.momo.R;
import com.obvivel.momo.chat.presentation.fragment.UnifiedChatFragment;
import com.obvivel.momo.chat.presentation.share.ChatPhotoShareRequest;
import com.obvivel.momo.installedapp.model.InstalledApp;
import com.obvivel.momo.installedapp.ui.fragment.InstalledAppListFragment;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.text.StringsKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlin.Result;
import kotlin.ResultKt;
import timber.log.Timber;

public final class FragmentDispatcher extends FunctionReferenceImpl implements Function1 {
    public final int caseId;

    /**
     * The first six arguments go unchanged to the Kotlin function reference base. Only caseId
     * picks the branch in invoke, and receiver must be the fragment type that this branch casts
     * to.
     */
    public FragmentDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                InstalledApp selection = (InstalledApp) p1;
                // The getClass call works as a null check: a null argument throws
                // NullPointerException before any state changes.
                selection.getClass();
                InstalledAppListFragment installedAppListFragment = (InstalledAppListFragment) this.receiver;
                InstalledAppViewModel viewModel = installedAppListFragment.getViewModel();
                String appPackageName = selection.getPackageName();
                // A blank package name is stored as null rather than as the string.
                viewModel.selectedPackageName = StringsKt.isBlank(appPackageName) ? null : appPackageName;
                viewModel.update();
                NavHostFragment.findNavController(installedAppListFragment).navigate(R.id.action_installedAppListFragment_to_installedAppDetailFragment, null, null);
                return unit;
            case 1:
                LoadResult loadResult = (LoadResult) p1;
                loadResult.getClass();
                ((InstalledAppListFragment) this.receiver).renderInstalledApps(loadResult);
                return unit;
            case 4:
                ChatPhotoShareRequest shareRequest = (ChatPhotoShareRequest) p1;
                shareRequest.getClass();
                UnifiedChatFragment unifiedChatFragment = (UnifiedChatFragment) this.receiver;
                unifiedChatFragment.getClass();
                NavController navController = NavHostFragment.findNavController(unifiedChatFragment);
                NavDestination currentEntry = navController.getCurrentDestination();
                // Navigation runs only when a current destination exists and it is the chat
                // fragment itself. Otherwise, for example once another screen is on top, the
                // request is dropped and nothing is logged.
                if (currentEntry != null) {
                    if (currentEntry.getId() == R.id.unifiedChatFragment) {
                        Object result;
                        // Any throwable from navigation is captured into result instead of
                        // escaping the callback; a failure is then logged.
                        try {
                            navController.navigate(new ChatPhotoShareAction(shareRequest));
                            result = unit;
                        } catch (Throwable e) {
                            result = ResultKt.createFailure(e);
                        }
                        // On success, result stays Unit, so only a caught throwable reaches the
                        // log. The callback returns Unit either way.
                        if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
                            Timber.Forest.getClass();
                            Timber.e(((Result.Failure) result).exception, "Photo share navigation failed", new Object[0]);
                        }
                    }
                }
                return unit;
        }
        // Cases 2 and 3, and any id above 4 or below 0, have no branch. For example, caseId 2
        // fails with No function for caseId 2.
        throw new IllegalArgumentException("No function for caseId " + i);
    }
}
