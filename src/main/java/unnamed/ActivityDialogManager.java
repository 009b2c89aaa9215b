/*
 * Shows and dismisses dialog fragments on a FragmentActivity host, keeping each shown dialog under
 * its tag so dismissDialog can find it. Any other activity type makes the constructor throw
 * IllegalStateException.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obvivel.momologin.utils.dialogueprovider.ActivityDialogFragment;

import java.util.HashMap;

public final class ActivityDialogManager {
    
    public final FragmentActivity host;
    public final HashMap<String, DialogFragment> dialogs;
    
    public ActivityDialogManager(Activity activity) {
        super();

        host = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        if (host == null) {
            throw new IllegalStateException(
                    ("MomoLogin host activity must extend FragmentActivity (was " + activity.getClass() + ").").toString()
            );
        }

        dialogs = new HashMap<>();
    }

    public final void showDialog(String tag) {
        DialogFragment dialog = new ActivityDialogFragment();
        // Showing a tag again replaces its entry, so only the newest dialog under that tag can be
        // dismissed.
        dialogs.put(tag, dialog);
        dialog.show(host.getSupportFragmentManager(), tag);
    }

    public final void dismissDialog(String tag) {
        // Dismissal allows state loss so it works after the host saved state; exceptions are
        // swallowed, and a throwing dismissal skips removing the tag.
        try {
            DialogFragment dialog = (DialogFragment) dialogs.get(tag);
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }

            dialogs.remove(tag);
        } catch (Exception ignore) {
        }

    }
}
