package unnamed;

import android.os.Bundle;
import android.view.View;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.obvivel.momo.R;
import com.obvivel.momo.linkwatch.ui.fragments.LinkStepAskAdminFragment;
import java.util.Objects;
import timber.log.Timber;

/**
 * Cases of ClickListener written for other versions of screens, moved out: 3 (a "next" tap of a link-watch ask-admin
 * step that navigates to the link step; the current LinkStepAskAdminFragment sends through ActionClickListener and
 * goes back itself), 5 (the row tap of a checkable list whose CheckableItemViewHolder is missing) and 7 (the dismiss of a
 * com.obvivel.momo.utils.ui.MomoDialogFragment version with a dialogConfig; the current one dismisses from its own
 * buttons). Nothing creates
 * them; left out of the build, see README.
 */
public final class ClickListenerOtherVersionCases implements View.OnClickListener {
    public final int caseId;

    public final Object target;

    public ClickListenerOtherVersionCases(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        switch (caseId) {
            case 3: {
                LinkStepAskAdminFragment context = (LinkStepAskAdminFragment) target;

                Timber.d((String) null);
                Bundle arguments = Bundles.empty();
                NavigationController navController = NavigationUtils.findNavController(context);
                int navigateTo = R.id.action_linkStepAskAdminFragment_to_linkStepFragment;

                // The action is followed only when the current destination defines it; a second
                // tap after the screen has already moved on finds no such action and is logged and
                // ignored instead of navigating again.
                NavigationDestination destination = navController.state.getCurrentDestination();

                boolean currentDestination = (null != ((null == destination) ? null : destination.findAction(navigateTo)));

                if (currentDestination) {
                    navController.navigate(navigateTo, arguments, null);
                } else {
                    NavigationDestination currentDestination2 = navController.state.getCurrentDestination();
                    Objects.toString(currentDestination2 != null ? currentDestination2.label : null);
                    Timber.w((String) null);
                }
            }
            break;

            case 5: {
                // Toggling the box from the row click lets a tap anywhere on the item change its
                // checked state.
                final MaterialCheckBox temp = (MaterialCheckBox) ((CheckableItemViewHolder) target).binding.checkBox;
                temp.setChecked(!temp.isChecked());
            }
            break;

            case 7: {
                com.obvivel.momo.utils.ui.MomoDialogFragment context = (com.obvivel.momo.utils.ui.MomoDialogFragment) target;
                com.obvivel.momo.utils.ui.MomoDialogFragment momoDialogFragment = context;
                // getClass() throws NullPointerException if dialogConfig is null, so the call
                // below never runs without a config.
                momoDialogFragment.dialogConfig.getClass();
                context.dismiss();
            }
            break;

        }
    }
}
