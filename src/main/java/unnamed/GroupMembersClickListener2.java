package unnamed;

import android.view.View;

import com.obvivel.momo.R;
import com.obvivel.momo.chat.data.remote.model.ChatGroup;
import com.obvivel.momo.chat.presentation.fragment.AddGroupMembersFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class GroupMembersClickListener2 implements View.OnClickListener {
    public final int switching_field;
    public final AddGroupMembersFragment fragment;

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
            PedometerRepository.logWarning(objArr);
            NavigationLookup.findController(this.fragment).navigateUp();
            return;
        }
        AddGroupMembersFragment addGroupMembersFragment = this.fragment;
        Object[] objArr2 = new Object[0];
        PedometerRepository.logWarning(objArr2);
        if (addGroupMembersFragment.selectedMembers.isEmpty()) {
            PedometerRepository.logEmptySelection();
            return;
        }
        LinkedHashMap members = addGroupMembersFragment.selectedMembers;
        ArrayList arrayList = new ArrayList(CollectionsMapper.sizeOrDefault(members.values(), 10));
        Iterator it2 = members.values().iterator();
        while (it2.hasNext()) {
            TargetDescriptor descriptor = (TargetDescriptor) it2.next();
            arrayList.add(new EventParam(descriptor.member, Boolean.valueOf(descriptor.admin)));
        }
        arrayList.size();
        PedometerRepository.logWarning(new Object[0]);
        AddGroupMembersViewModel viewModel = addGroupMembersFragment.getSelectViewModel();
        ChatGroup value = viewModel.group;
        if (value == null) {
            viewModel.loadErrorData.post(viewModel.appContext.getString(R.string.error_group_not_loaded));
            return;
        }
        arrayList.size();
        PedometerRepository.logWarning();
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), viewModel.repository, null, new SwitchingCoroutine(viewModel, value, arrayList, null, 3), 2);
    }
}
