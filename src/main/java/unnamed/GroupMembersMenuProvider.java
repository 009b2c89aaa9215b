/*
 * Supplies the options menu for the group-members screen and sends its actions back to the owning
 * fragment. onCreateMenu inflates the menu. onPrepareMenu shows edit and delete only to admins,
 * and leave only to active members. onMenuItemSelected either navigates to group editing with the
 * group id, or opens a confirmation dialog whose confirm button hands the fragment to a
 * GroupMembersClickListener. The group, its id and the admin and membership flags all live on the
 * fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.obvivel.momo.R;
import com.obvivel.momo.chat.data.remote.model.ChatGroup;
import com.obvivel.momo.chat.presentation.fragment.GroupMembersFragment;
import timber.log.Timber;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.navigation.NavController;
import androidx.core.view.MenuProvider;

public final class GroupMembersMenuProvider implements MenuProvider {
    public final GroupMembersFragment fragment;

    public GroupMembersMenuProvider(GroupMembersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        item.getClass();
        Timber.Forest logger = Timber.Forest;
        item.getItemId();
        Object[] objArr = new Object[0];
        logger.getClass();
        Timber.w((String) null, objArr);
        // Each known id returns true to mark the item handled. An unknown id returns false, so
        // other menu handlers can still receive it.
        int itemId = item.getItemId();
        GroupMembersFragment groupMembersFragment = this.fragment;
        if (itemId == R.id.action_edit_group) {
            Timber.w((String) null);
            Timber.w((String) null);
            NavController findNavController = NavHostFragment.findNavController(groupMembersFragment);
            String groupId = groupMembersFragment.groupId;
            // Throws NullPointerException when the fragment's groupId is unset, before any
            // navigation starts.
            groupId.getClass();
            findNavController.getClass();
            Bundle bundle = new Bundle();
            // The id travels under the "groupId" key in the argument bundle passed with the
            // navigation action.
            bundle.putString("groupId", groupId);
            findNavController.navigate(R.id.action_groupMembers_to_editGroup, bundle, null);
            return true;
        } else {
            // If the fragment has no group loaded, the dialog title falls back to this empty name.
            String str = "";
            if (itemId == R.id.action_leave_group) {
                Timber.w((String) null);
                ChatGroup chatGroup = groupMembersFragment.group;
                if (chatGroup != null) {
                    str = chatGroup.getName();
                }
                // Admins see a different warning text. Everything else in the leave dialog stays
                // the same.
                int i = R.string.leave_group_dialog_message;
                if (groupMembersFragment.isAdmin) {
                    i = R.string.leave_group_dialog_message_admin;
                }
                // Cancel passes a null listener, so it only closes the dialog. Confirm runs
                // GroupMembersClickListener with mode 1, which differs from the mode 0 used for
                // deletion.
                new MaterialAlertDialogBuilder(groupMembersFragment.requireContext()).setTitle(groupMembersFragment.getString(R.string.leave_group_dialog_title, str)).setMessage(i).setPositiveButton(R.string.leave_group_dialog_confirm, new GroupMembersClickListener(groupMembersFragment, 1)).setNegativeButton(R.string.leave_group_dialog_cancel, null).show();
                return true;
            } else if (itemId == R.id.action_delete_group) {
                Timber.w((String) null);
                ChatGroup chatGroup2 = groupMembersFragment.group;
                if (chatGroup2 != null) {
                    str = chatGroup2.getName();
                }
                // The delete dialog uses one fixed message whatever the role. Its confirm button
                // builds the listener with mode 0.
                new MaterialAlertDialogBuilder(groupMembersFragment.requireContext()).setTitle(groupMembersFragment.getString(R.string.delete_group_dialog_title, str)).setMessage(R.string.delete_group_dialog_message).setPositiveButton(R.string.delete_group_dialog_confirm, new GroupMembersClickListener(groupMembersFragment, 0)).setNegativeButton(R.string.delete_group_dialog_cancel, null).show();
                return true;
            } else {
                Timber.w((String) null);
                return false;
            }
        }
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menu.getClass();
        menuInflater.getClass();
        Timber.Forest logger = Timber.Forest;
        Object[] objArr = new Object[0];
        logger.getClass();
        Timber.w((String) null, objArr);
        menuInflater.inflate(R.menu.group_info_menu, menu);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        menu.getClass();
        // findItem returns null when the inflated menu lacks that id, so each lookup is checked
        // before its visibility is set.
        MenuItem findItem = menu.findItem(R.id.action_edit_group);
        GroupMembersFragment groupMembersFragment = this.fragment;
        if (findItem != null) {
            findItem.setVisible(groupMembersFragment.isAdmin);
        }
        MenuItem findItem2 = menu.findItem(R.id.action_delete_group);
        if (findItem2 != null) {
            findItem2.setVisible(groupMembersFragment.isAdmin);
        }
        MenuItem findItem3 = menu.findItem(R.id.action_leave_group);
        if (findItem3 != null) {
            findItem3.setVisible(groupMembersFragment.isActiveMember);
        }
    }
}
