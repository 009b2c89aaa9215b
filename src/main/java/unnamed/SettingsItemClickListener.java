package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.parse.ParseObject;
import com.obvivel.momo.R;
import com.obvivel.momo.newowner.NewOwnerActivity;

/**
 * Row click of a list, by kind. Kind 1: a silence-time row opens its edit sheet (through the
 * adapter's row handler). Kind 5: a user of the new owner list asks to confirm the change.
 */
public final class SettingsItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public SettingsItemClickListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((SilenceTimeAdapter) owner).toggleListener.invoke((ParseObject) item);
                return;
            case 5: {
                // A user of the new owner list: the change is confirmed before it is sent.
                OwnerListAdapter adapter = (OwnerListAdapter) owner;
                ParseObject user = (ParseObject) item;
                NewOwnerActivity activity = (NewOwnerActivity) adapter.host;
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.settings_new_owner_title)
                        .setMessage(activity.getString(R.string.item_watch_name, user.getString("firstName"), user.getString("lastName")))
                        .setPositiveButton(R.string.button_accept, new DialogChoiceListener(6, adapter, user))
                        .setNegativeButton(R.string.button_cancel, null)
                        .show();
                return;
            }
            default:
                throw new IllegalArgumentException("SettingsItemClickListener: no click of kind " + kind);
        }
    }
}
