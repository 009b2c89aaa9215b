package unnamed;

import android.content.DialogInterface;

/**
 * Items of the change-photo dialog of the watch contacts: item 0 (take a new photo) asks for the
 * permission of the given request code (4, the camera) and goes on to it.
 */
public final class DeleteReminderClickListener implements DialogInterface.OnClickListener {
    public final PermissionRequestListener listener;
    public final int requestCode;

    public DeleteReminderClickListener(PermissionRequestListener listener, int requestCode) {
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            listener.handlePermissionResult(this.requestCode);
        }
    }
}
