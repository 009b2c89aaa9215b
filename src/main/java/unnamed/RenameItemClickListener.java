/*
 * Dialog button handler for renaming a row. It marks the adapter as changed, copies the EditText
 * text into the ParseObject's name field, and refreshes that row.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.parse.ParseObject;

public final class RenameItemClickListener implements DialogInterface.OnClickListener {

    public final Host adapter;
    public final ParseObject parseObject;
    public final EditText nameInput;
    public final SettingsViewHolder holder;

    public RenameItemClickListener(final Host adapter, final ParseObject parseObject, final EditText nameInput, final SettingsViewHolder holder) {
        this.adapter = adapter;
        this.parseObject = parseObject;
        this.nameInput = nameInput;
        this.holder = holder;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        adapter.changed = true;
        final String newName = nameInput.getText().toString();
        // Only the local object is updated, and no save is issued in this method.
        parseObject.put("name", newName);
        // The holder's current position is read at click time, so the refresh targets the row even
        // if items shifted after the dialog opened.
        adapter.notifyItemChanged(holder.getAdapterPosition());
    }

}
