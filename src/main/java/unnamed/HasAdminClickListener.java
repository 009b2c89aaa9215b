/*
 * A click listener for HasAdminFragment whose behaviour is chosen by type. Type 0 shows an info
 * dialog saying that admin authorization for the watch IMEI was requested. Any other type starts
 * MainActivity in a new task with the activities above it cleared.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.obvivel.momo.R;
import com.obvivel.momo.addfirstwatch.ui.fragments.HasAdminFragment;
import com.obvivel.momo.main.MainActivity;
import com.obvivel.momo.utils.ui.DefaultInfoDialog;

import kotlin.Pair;

public final class HasAdminClickListener implements View.OnClickListener {

    public final int type;
    public final HasAdminFragment fragment;

    public HasAdminClickListener(HasAdminFragment hasAdminFragment, int i) {
        this.type = i;
        this.fragment = hasAdminFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Fragment fragment = this.fragment;
        // Every type other than 0 takes the default branch, so an unexpected value opens
        // MainActivity rather than failing.
        switch (i) {
            case 0:
                String imei_has_admin_authorization_text = fragment.getString(R.string.add_watch_imei_has_admin_authorization_requested_title);
                // getClass() here only makes a null title fail at once with a
                // NullPointerException.
                imei_has_admin_authorization_text.getClass();
                String imei_has_admin_authorization_desc = fragment.getString(R.string.add_watch_imei_has_admin_authorization_requested_description);
                DefaultInfoDialog dialog = new DefaultInfoDialog();
                // The dialog gets its content as arguments under the keys icon, title and
                // description, with an empty icon value.
                dialog.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("icon", ""), new Pair("title", imei_has_admin_authorization_text), new Pair("description", imei_has_admin_authorization_desc)}));
                // The title string also serves as the fragment tag for this dialog.
                dialog.show(fragment.getChildFragmentManager(), imei_has_admin_authorization_text);
                return;
            default:
                Intent intent = new Intent(fragment.getContext(), MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it
                // are finished instead of a new copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
                return;
        }
    }
}
