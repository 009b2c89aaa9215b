/*
 * Finishes a Parse save or delete of a photo on the admin data screen. It dismisses the progress
 * dialog first, then shows an error toast if the callback received an exception, or updates the
 * photo list if not. Kind 0 shows a saved toast before reloading; any other kind reloads without a
 * toast.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.parse.ParseException;
import com.parse.SaveCallback;
import com.obvivel.momo.R;
import com.obvivel.momo.linkwatch.ui.fragments.AdminDataFragment;

/**
 * Merged implementation class for many lambdas
 */
public final class PhotoSaveCallback implements SaveCallback {
    public final ProgressDialog dialog;
    public final AdminDataFragment fragment;
    /**
     * 0 selects the save result messages; every other value selects the delete result messages.
     */
    public final int kind;

    public PhotoSaveCallback(ProgressDialog dialog, AdminDataFragment fragment, int i) {
        this.kind = i;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void done(ParseException t) {
        switch (kind) {
            case 0: {
                AdminDataFragment adminDataFragment = this.fragment;
                ((Dialog) this.dialog).dismiss();
                // A non-null exception means the operation failed, so the photos are not reloaded.
                if (t != null) {
                    adminDataFragment.showToast(R.string.toast_error_saving_photo);
                    return;
                } else {
                    adminDataFragment.showToast(R.string.toast_photo_saved);
                    adminDataFragment.reloadPhotos();
                    return;
                }
            }
            default: {
                AdminDataFragment adminDataFragment = this.fragment;
                ((Dialog) this.dialog).dismiss();
                if (t != null) {
                    adminDataFragment.showToast(R.string.toast_error_deleting_photo);
                    return;
                } else {
                    // A successful delete reloads silently, unlike the save branch, which also
                    // shows a toast.
                    adminDataFragment.reloadPhotos();
                    return;
                }
            }
        }
    }
}
