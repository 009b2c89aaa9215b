/*
 * Handles clicks for a RequestSimDialogFragment, with the int given to the constructor choosing
 * the behaviour. Each click sets a state value on the fragment's ChatSyncer, launches a
 * ScheduledSyncTask in that view model's scope on its dispatcher, and then dismisses the fragment.
 */
package unnamed;

import android.view.View;

import com.obvivel.momo.sim.ui.dialogs.RequestSimDialogFragment;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SimDialogClickListener implements View.OnClickListener {
    public final int action;
    public final RequestSimDialogFragment fragment;

    public SimDialogClickListener(RequestSimDialogFragment requestSimDialogFragment, int i) {
        this.action = i;
        this.fragment = requestSimDialogFragment;
    }

    // Action 0 clears the first flag, any other action sets the second one; both dismiss the dialog.
    @Override
    public final void onClick(View view) {
        int i = this.action;
        RequestSimDialogFragment fragment = this.fragment;
        switch (i) {
            case 0:
                ChatSyncer viewModel = fragment.getViewModel();
                viewModel.firstOptionState.setValue(Boolean.FALSE);
                // The task gets the same selector, 0 here and 1 below, and is started before the
                // dismissal. It runs in the view model's scope rather than the fragment's, so
                // dismissing the dialog does not by itself cancel it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new ScheduledSyncTask(viewModel, null, 0));
                fragment.dismiss();
                return;
            default:
                ChatSyncer viewModel2 = fragment.getViewModel();
                viewModel2.secondOptionState.setValue(Boolean.TRUE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), viewModel2.dispatcher, CoroutineStart.DEFAULT, new ScheduledSyncTask(viewModel2, null, 1));
                fragment.dismiss();
                return;
        }
    }
}
