/*
 * Finds views for a dialog fragment, asking the parent finder whenever it is ready and otherwise
 * searching the fragment's dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DialogViewFinder extends ViewFinder {
    public final DialogFragment fragment;
    public final ViewFinder parent;

    public DialogViewFinder(DialogFragment f, ViewFinder parentFinder) {
        this.fragment = f;
        this.parent = parentFinder;
    }

    @Override
    public final View findViewById(int id) {
        if (this.parent.isReady()) {
            return this.parent.findViewById(id);
        }
        // When mDialog is null and the parent is not ready, the lookup returns null instead of
        // throwing.
        Dialog dialog = this.fragment.mDialog;
        if (dialog != null) {
            return dialog.findViewById(id);
        }
        return null;
    }

    @Override
    public final boolean isReady() {
        // Ready when either source can answer, matching the two branches of findViewById.
        return this.parent.isReady() || this.fragment.mDialogCreated;
    }
}
