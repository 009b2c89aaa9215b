/*
 * Reacts to each emitted flow value in one of four ways chosen by branch, reading captured as that
 * branch's target. Branch 6 handles the outcome of leaving or deleting a group, 2 sends an
 * outgoing message, 1 publishes a user list, and 0 sends a group message through a repository.
 * Cases 1, 2 and 6 return from inside the switch; every other branch value, 0 included, runs the
 * group message send after it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.parse.ParseUser;
import com.obvivel.momo.R;
import com.obvivel.momo.chat.data.remote.model.GroupMessage;
import com.obvivel.momo.chat.presentation.fragment.GroupMembersFragment;
import com.obvivel.momo.heymomohistory.ui.HeyMomoFactsFragment;
import com.obvivel.momologin.landing.LandingFragment;
import com.obvivel.momologin.termsofservice.TermsOfServiceFragment;

import java.util.Arrays;
import java.util.List;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import timber.log.Timber;


// Cases of CoroutineBranchHandler written for another version of the chat screens (branches 0: group message
// send through a static ChatGroupRepository.send, 1: a WatchListViewModel with public usersData, 2: a
// ChatGroupSender.send(message), 6: group members screen with LeftGroupResult/DeletedGroupResult): nothing
// creates them; left out of the build, see README
public final class CoroutineBranchHandlerOtherVersionCases implements FlowCollector {
    /**
     * Selects the emit path; 1, 2 and 6 have their own cases and every other value takes the group
     * message send.
     */
    public final int branch;
    /**
     * Its type depends on branch: GroupMembersFragment for 6, ChatGroupSender for 2,
     * WatchListViewModel for 1, and ChatGroupRepository for every other value.
     */
    public final Object captured;

    public CoroutineBranchHandlerOtherVersionCases(Object object, int n) {
        this.branch = n;
        this.captured = object;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        Object captured = this.captured;
        switch (this.branch) {
            case 6: {
                GroupActionResult actionResult = (GroupActionResult) object;
                Fragment fragment = (GroupMembersFragment) captured;
                if (actionResult instanceof LeftGroupResult) {
                    // Toast duration 0 is LENGTH_SHORT. popBackStack with inclusive false keeps
                    // the chat list on the stack and returns to it, and saveState false keeps no
                    // state for the screens removed.
                    Toast.makeText(fragment.requireContext(), R.string.leave_group_success_toast, 0).show();
                    NavHostFragment.findNavController(fragment).popBackStack(R.id.chatListFragment, false, false);
                } else if (actionResult instanceof DeletedGroupResult) {
                    Toast.makeText(fragment.requireContext(), R.string.delete_group_success_toast, 0).show();
                    NavHostFragment.findNavController(fragment).popBackStack(R.id.chatListFragment, false, false);
                } else {
                    // Any GroupActionResult other than the two handled kinds ends the collection
                    // with NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                OutgoingMessage message = (OutgoingMessage) object;
                String id = message.id;
                Timber.v((String) null, new Object[0]);
                // send's result is returned as is, so COROUTINE_SUSPENDED passes straight through
                // to the flow.
                return ((ChatGroupSender) captured).send(message, continuation);
            }
            case 1: {
                List list = (List) object;
                list.size();
                Timber.w((String) null, new Object[0]);
                WatchListViewModel viewModel = (WatchListViewModel) captured;
                // The users are set before loading is switched off, so an observer of the loading
                // flag finds the new list already in place.
                viewModel.usersData.setValue(list);
                viewModel.loadingData.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // case 0 has no body and the switch has no default, so control falls out to the group
            // message send below.
            case 0:
        }
        GroupMessage groupMessage = (GroupMessage) object;
        groupMessage.getObjectId();
        Timber.v((String) null, new Object[0]);
        ChatGroupRepository repository = (ChatGroupRepository) captured;
        // The message is first converted by toRequest; the static send's result, which may be
        // COROUTINE_SUSPENDED, is returned unchanged.
        return ChatGroupRepository.send(repository, repository.toRequest(groupMessage), continuation);
    }
}
