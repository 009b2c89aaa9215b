package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.obvivel.momo.R;

/**
 * Toolbar navigation (kind 0) and back button (kind 1) of the reminder-deleted screen: both return
 * to the reminders list, past the edit screen of the deleted reminder.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public DeleteClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        NavHostFragment.findNavController(fragment).popBackStack(R.id.remindersListFragment, false);
    }
}
