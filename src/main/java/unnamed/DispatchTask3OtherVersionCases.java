/*
 * Runs one of two actions on the stored payload, chosen by caseId, and returns the result from
 * invoke. Case 9 returns a Boolean that is true when the repository's ChatApi is not initialized
 * or has expired. Case 17 handles a new-group request from NewChatFragment: it either navigates to
 * member selection or shows a Snackbar with an action button. Any other caseId does nothing and
 * returns Unit.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.snackbar.Snackbar;
import com.obvivel.momo.R;
import com.obvivel.momo.chat.presentation.fragment.NewChatFragment;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

/**
 * Cases of DispatchTask3 written for another version of the chat screens, moved out: 9 (the group members
 * repository's ChatApi session check; the current chat part keeps its groups in ChatGroupRepository) and 17 (the
 * new-chat screen's "new group" tap with a NewChatBinding and FragmentClickListener; the current NewChatFragment
 * handles that tap itself). Nothing creates them; left out of the build, see README.
 */
public final class DispatchTask3OtherVersionCases implements Function0 {
    public final int caseId;
    /**
     * The payload's type depends on caseId: a GroupMembersRepository for 9 and a NewChatFragment
     * for 17. A mismatch fails at the cast in invoke with ClassCastException.
     */
    public final Object payload;

    public DispatchTask3OtherVersionCases(Object payload, int caseId) {
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
                int caseId=this.caseId;

                Unit unit=Unit.INSTANCE;
                Object payload = this.payload;
                switch (caseId) {
                    case 9:
                        GroupMembersRepository repo = (GroupMembersRepository) payload;


                        ChatApi api = repo.api;

                     // Unlike the other branches, this one returns a boxed Boolean rather than
                     // Unit. Because of short-circuiting, isExpired is only asked when the api is
                     // initialized: initialized and expired gives true, initialized and unexpired
                     // gives false.
                     return !api.isInitialized() || api.isExpired();


                    case 17: {
                        NewChatFragment fragment8 = (NewChatFragment) payload;
                        Timber.Forest.getClass();
                        Timber.i((String) null);

                        SimSetupViewModel simSetupViewModel = (SimSetupViewModel) fragment8.chatViewModel.getValue();
                        // The SIM list can be null, for example before it is loaded. The check
                        // below then treats it as having no group support.
                        List sims = (List) simSetupViewModel.simList.getValue();


                        // Only a non-null list accepted by supportsGroups leads to navigation;
                        // every other case falls through to the Snackbar.
                        if (sims != null ? NewChatFragment.supportsGroups(sims) : false) {
                            NavController findNavController = NavHostFragment.findNavController(fragment8);
                            // bundleOf with no pairs gives an empty Bundle, so the add-members
                            // destination receives no arguments.
                            Bundle navArgs = BundleKt.bundleOf();
                            findNavController.navigate(R.id.action_newChat_to_addMembers, navArgs, null);
                            return unit;
                        }
                        NewChatBinding binding = fragment8.binding;
                        binding.getClass();
                        View root = (ConstraintLayout) binding.root;
                        // A duration of 0 is Snackbar.LENGTH_LONG.
                        Snackbar snackbar = Snackbar.make(root, root.getResources().getText(R.string.error_group_feature_space4_only), 0);
                        // The Snackbar's action button is served by a FragmentClickListener built
                        // on the same fragment.
                        FragmentClickListener eh3 = new FragmentClickListener(fragment8, 1);
                        snackbar.setAction(snackbar.getContext().getText(R.string.button_buy_now), eh3);
                        snackbar.show();
                         return unit;
                    }



                    default:
                        return unit;
                }
    }
}
