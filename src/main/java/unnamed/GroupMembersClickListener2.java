/*
 * Click handler for the add-group-members screen that has two modes, chosen by an int fixed at
 * construction. One mode navigates up. The other turns the fragment's selected members into
 * (member, false) pairs and asks the view model to add them to the loaded group. If no group is
 * loaded, it posts an error string to the view model's load-error stream instead.
 */
package unnamed;

import android.view.View;

import com.obvivel.momo.R;
import com.obvivel.momo.chat.data.remote.model.ChatGroup;
import com.obvivel.momo.chat.presentation.fragment.AddGroupMembersFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import timber.log.Timber;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class GroupMembersClickListener2 implements View.OnClickListener {
    public final int switching_field;
    public final AddGroupMembersFragment fragment;

    /**
     * One class serves both buttons; the int picks the behaviour when the click happens.
     */
    public GroupMembersClickListener2(AddGroupMembersFragment addGroupMembersFragment, int i) {
        this.switching_field = i;
        this.fragment = addGroupMembersFragment;
    }

    @Override
    public final void onClick(View it) {
        int i = this.switching_field;
        // 0 navigates back; anything else submits the selected members.
        if (i == 0) {
            Object[] objArr = new Object[0];
            Timber.w((String) null, objArr);
            NavHostFragment.findNavController(this.fragment).navigateUp();
            return;
        }
        AddGroupMembersFragment addGroupMembersFragment = this.fragment;
        Object[] objArr2 = new Object[0];
        Timber.w((String) null, objArr2);
        // With nothing selected, the click only logs and returns, so the view model is never asked
        // to add an empty list.
        if (addGroupMembersFragment.selectedMembers.isEmpty()) {
            Timber.w((String) null);
            return;
        }
        // Reading the values of a LinkedHashMap keeps the members in insertion order.
        LinkedHashMap members = addGroupMembersFragment.selectedMembers;
        // Presized to the number of selected members, because values() is a Collection and its
        // size is used.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(members.values(), 10));
        Iterator it2 = members.values().iterator();
        while (it2.hasNext()) {
            TargetDescriptor descriptor = (TargetDescriptor) it2.next();
            // Picked members join as members, not admins.
            arrayList.add(new Pair(descriptor, Boolean.FALSE));
        }
        arrayList.size();
        Timber.w((String) null, new Object[0]);
        AddGroupMembersViewModel viewModel = addGroupMembersFragment.getSelectViewModel();
        ChatGroup value = viewModel.group;
        // If the group has not loaded yet, an error message goes to loadErrors and no members are
        // sent.
        if (value == null) {
            viewModel.getLoadErrors().postValue(viewModel.appContext.getString(R.string.error_group_not_loaded));
            return;
        }
        arrayList.size();
        Timber.w((String) null);
        viewModel.addMembers(value, arrayList);
    }
}
