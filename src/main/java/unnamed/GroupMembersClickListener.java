/*
 * Runs a group action when a dialog option is clicked: it takes the fragment's view model and
 * current group id and launches a GroupErrorHandlingCoroutine in the view model's scope. The
 * action is fixed when the listener is built: which 0 is logged as deleteGroup and passes mode 0,
 * any other value is logged as leaveGroup and passes mode 1.
 */
package unnamed;

import android.content.DialogInterface;

import com.obvivel.momo.chat.presentation.fragment.GroupMembersFragment;
import timber.log.Timber;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class GroupMembersClickListener implements DialogInterface.OnClickListener {
  public final int which;
  public final GroupMembersFragment fragment;

  @Override
  public final void onClick(DialogInterface dialog, int i) {
    GroupMembersFragment groupFragment = fragment;

    GroupMembersViewModel viewModel;
    String groupId;
    // Only the stored which picks the branch; the clicked index i passed by the dialog is never
    // read.
    switch (which) {
      case 0: {
        viewModel = groupFragment.getViewModel();
        groupId = groupFragment.groupId;

        Timber.Forest logger = Timber.Forest;
        "GroupMembersViewModel: deleteGroup groupId=".concat(groupId);
        Object[] objectMessage = new Object[0];
        logger.getClass();

        Timber.d((String) null, objectMessage);
        // Started in the view model's scope on its dispatcher, the coroutine is cancelled when the
        // view model is cleared, not when the dialog closes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT,
            new GroupErrorHandlingCoroutine(viewModel, groupId, null, 0));
        break;
      }
      default:{
        viewModel = groupFragment.getViewModel();
        groupId = groupFragment.groupId;

        Timber.Forest logger = Timber.Forest;
        "GroupMembersViewModel: leaveGroup groupId=".concat(groupId);
        Object[] objectMessage = new Object[0];
        logger.getClass();

        Timber.d((String) null, objectMessage);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT,
            new GroupErrorHandlingCoroutine(viewModel, groupId, null, 1));
        break;
      }
    }
  }

  /**
   * The fragment must already have its group id set, because onClick reads it at click time, not
   * here.
   */
  public GroupMembersClickListener(GroupMembersFragment groupMembersFragment, int i) {
    this.which = i;
    this.fragment = groupMembersFragment;
  }
}
