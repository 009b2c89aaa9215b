/*
 * Handles the button clicks of the plan upgrade confirmation dialog, with the action code set at
 * construction picking the behaviour: 0 and 1 open external web pages for the terms and privacy
 * policy, 2 cancels, and any other code confirms. Confirm and cancel share the fragment's
 * actionInProgress flag, so after either one starts, later confirm or cancel clicks are ignored;
 * both log an analytics event, then dismiss the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.sim.ui.dialogs.PlanUpgradeConfirmationDialogFragment;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import timber.log.Timber;

public final class PlanUpgradeClickListener implements View.OnClickListener {

    public final int action;
    public final PlanUpgradeConfirmationDialogFragment fragment;

    public PlanUpgradeClickListener(PlanUpgradeConfirmationDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            default:
                // Confirm also needs valid input; the button is disabled so it cannot be clicked
                // again while the dialog closes.
                if (fragment.actionInProgress || !fragment.isInputValid()) return;
                fragment.actionInProgress = true;
                ((MaterialButton) fragment.binding.confirmButton).setEnabled(false);
                Analytics.logEvent(fragment, BundleKt.bundleOf(new Pair("action", "confirm")));
                fragment.dismissDialog(false,false);
                break;
            case 2:
                if (fragment.actionInProgress) return;
                fragment.actionInProgress = true;
                Analytics.logEvent(fragment, BundleKt.bundleOf(new Pair("action", "cancel")));
                fragment.dismissDialog(false,false);
                break;
            case 1:
                Context ctxHelp = fragment.requireContext();

                Intent intentHelp = new Intent(Intent.ACTION_VIEW);
                intentHelp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                final String urlHelp = "https://vendor.example/privacy-policy";
                intentHelp.setData(Uri.parse(urlHelp));

                // If no app can handle the view intent, the exception is caught and logged instead
                // of crashing the dialog.
                try {
                    ctxHelp.startActivity(intentHelp);
                } catch (Exception e) {
                    Timber.e((String) null, new Object[] {});
                }
                break;
            case 0:
                Context ctxInfo = fragment.requireContext();

                Intent intentInfo = new Intent(Intent.ACTION_VIEW);
                intentInfo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                final String urlInfo = "https://vendor.example/terms-and-conditions";
                intentInfo.setData(Uri.parse(urlInfo));

                // Same guarded launch as the privacy page above.
                try {
                    ctxInfo.startActivity(intentInfo);
                } catch (Exception e) {
                    Timber.e((String) null, new Object[] {});
                }
                break;
        }
    }

}
