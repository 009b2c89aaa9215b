/*
 * Handles clicks on the reminders list screen, with kind fixed at construction: 0 opens reminder
 * details and any other value closes the activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.obvivel.momo.R;
import com.obvivel.momo.reminders.ui.RemindersListFragment;

import java.util.Arrays;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Pair;

/**
 * Click listener for {@link RemindersListFragment}.
 */
public final  class RemindersListClickListener implements View.OnClickListener {

    public final int kind;

    public final RemindersListFragment fragment;

    public RemindersListClickListener(RemindersListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Navigates to the reminder details page, or finishes the activity.
     * @param view View
     */
 @Override public final void onClick(View view)
 {
      switch (this.kind) {
          case 0: {
              // An empty Bundle is passed, so the details screen gets no arguments from this
              // click.
              Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
              NavController findNavController = NavHostFragment.findNavController(fragment);
              findNavController.navigate(R.id.action_remindersListFragment_to_reminderDetailsFragment, bundle, null);
              return;
          }
          default:
              // Finishes the hosting activity after its return transition; requireActivity throws
              // if the fragment is no longer attached.
              fragment.requireActivity().supportFinishAfterTransition();
              return;
      }
  }
}
