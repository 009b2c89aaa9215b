/*
 * Returns the arguments Bundle of a stored fragment when invoked, and the kind code given at
 * construction picks which of ten fragment types the fragment is cast to. Each branch either
 * returns the fragment's arguments or throws IllegalStateException when they are null. Callers
 * therefore get a non-null Bundle or an exception, never null.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obvivel.momo.chat.presentation.fragment.AddGroupMembersFragment;
import com.obvivel.momo.chat.presentation.fragment.CreateGroupFragment;
import com.obvivel.momo.chat.presentation.fragment.EditGroupFragment;
import com.obvivel.momo.chat.presentation.fragment.GroupMembersFragment;
import com.obvivel.momo.chat.presentation.fragment.UnifiedChatFragment;
import com.obvivel.momo.chat.presentation.share.ChatPhotoShareFragment;
import com.obvivel.momo.videocall.ui.fragments.CallFragment;
import com.obvivel.momo.videocall.ui.fragments.EndCallFragment;
import com.obvivel.momo.videocall.ui.fragments.ErrorEndCallFragment;
import com.obvivel.momo.videocall.ui.fragments.RingingIncomingFragment;
import kotlin.jvm.functions.Function0;

public final class FragmentArgumentsSupplier implements Function0 {
    /**
     * Chooses the branch in invoke. There is no case for 4, so 4, negative codes and codes above 9
     * all reach the UnifiedChatFragment branch.
     */
    public final int kind;
    /**
     * Must be an instance of the type that matches kind, otherwise the cast in invoke throws
     * ClassCastException before the arguments are read.
     */
    public final Fragment fragment;

    public FragmentArgumentsSupplier(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Bundle bundle = null;
        if (i == 0) {
            // The cast only checks the runtime type, because getArguments is declared on Fragment
            // itself. Every branch follows this same pattern with its own fragment type.
            Fragment mVar = (AddGroupMembersFragment) this.fragment;
            Bundle arguments = mVar.getArguments();
            if (arguments != null) {
                return arguments;
            }
            // The message includes the fragment's toString, so the log shows which fragment was
            // missing its arguments.
            throw new IllegalStateException("Fragment " + mVar + " has null arguments");
        } else if (i == 1) {
            Fragment mVar2 = (CallFragment) this.fragment;
            Bundle arguments2 = mVar2.getArguments();
            if (arguments2 != null) {
                return arguments2;
            }
            throw new IllegalStateException("Fragment " + mVar2 + " has null arguments");
        } else if (i == 2) {
            Fragment mVar3 = (ChatPhotoShareFragment) this.fragment;
            Bundle arguments3 = mVar3.getArguments();
            if (arguments3 != null) {
                return arguments3;
            }
            throw new IllegalStateException("Fragment " + mVar3 + " has null arguments");
        } else if (i == 3) {
            Fragment mVar4 = (CreateGroupFragment) this.fragment;
            Bundle arguments4 = mVar4.getArguments();
            if (arguments4 != null) {
                return arguments4;
            }
            throw new IllegalStateException("Fragment " + mVar4 + " has null arguments");
        } else if (i == 5) {
            Fragment mVar6 = (EditGroupFragment) this.fragment;
            Bundle arguments6 = mVar6.getArguments();
            if (arguments6 != null) {
                return arguments6;
            }
            throw new IllegalStateException("Fragment " + mVar6 + " has null arguments");
        } else if (i == 6) {
            Fragment mVar7 = (EndCallFragment) this.fragment;
            Bundle arguments7 = mVar7.getArguments();
            if (arguments7 != null) {
                return arguments7;
            }
            throw new IllegalStateException("Fragment " + mVar7 + " has null arguments");
        } else if (i == 7) {
            Fragment mVar8 = (ErrorEndCallFragment) this.fragment;
            Bundle arguments8 = mVar8.getArguments();
            if (arguments8 != null) {
                return arguments8;
            }
            throw new IllegalStateException("Fragment " + mVar8 + " has null arguments");
        } else if (i == 8) {
            Fragment mVar9 = (GroupMembersFragment) this.fragment;
            Bundle arguments9 = mVar9.getArguments();
            // The null test is written the other way round here, but the outcome is the same as in
            // the other branches: it throws on null and otherwise returns the bundle.
            if (arguments9 == null) {
                throw new IllegalStateException("Fragment " + mVar9 + " has null arguments");
            }
            return arguments9;
        } else if (i == 9) {
            Fragment mVar10 = (RingingIncomingFragment) this.fragment;
            Bundle arguments10 = mVar10.getArguments();
            if (arguments10 != null) {
                return arguments10;
            }
            throw new IllegalStateException("Fragment " + mVar10 + " has null arguments");
        } else {
            // Catch-all branch, so for kind 4, for codes of 10 and above and for negative codes
            // the stored fragment has to be a UnifiedChatFragment.
            Fragment mVar11 = (UnifiedChatFragment) this.fragment;
            Bundle arguments11 = mVar11.getArguments();
            if (arguments11 != null) {
                return arguments11;
            }
            throw new IllegalStateException("Fragment " + mVar11 + " has null arguments");
        }
    }
}
