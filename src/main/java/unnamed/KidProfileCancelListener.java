/*
 * Handles the cancel of a dialog shown from the kid profile fragment. It reports a
 * "dialog_cancelled" contact-prompt result through the fragment's view model, using the event name
 * and flag given at construction. It then calls continueAfterDialog so the fragment carries on.
 */
package unnamed;

import android.content.DialogInterface;

import com.obvivel.momo.addfirstwatch.ui.fragments.KidProfileFragment;

public final class KidProfileCancelListener implements DialogInterface.OnCancelListener {
    public final KidProfileFragment fragment;
    public final boolean flag;
    public final String eventName;

    public KidProfileCancelListener(KidProfileFragment kidProfileFragment, String str, boolean bool) {
        this.fragment = kidProfileFragment;
        this.eventName = str;
        this.flag = bool;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        KidProfileFragment kidProfileFragment = this.fragment;
        AddWatchViewModel viewModel = kidProfileFragment.getViewModel();
        // The primitive flag is boxed to Boolean to fit the tracking call's parameter.
        Boolean bool = this.flag;
        // The not-shown reason and the error type are left out (null).
        viewModel.trackContactPromptResult("dialog_cancelled", this.eventName, bool, null, null);
        // This runs only after the tracking call returns, so the cancel is reported before the
        // fragment moves on.
        kidProfileFragment.continueAfterDialog();
    }
}
