package unnamed;

import android.content.DialogInterface;

/**
 * Dialog buttons that only close their dialog, by kind. Kind 7: accept on the reminder
 * missing-information dialog (16: on the new reminder screen); kind 8: back on the reminder delete confirmation; kind 4: cancel on the
 * change-photo dialog of the watch contacts; kind 18: cancel on the app feedback dialog.
 */
public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 4:
            case 7:
            case 8:
            case 16:
            case 18:
                dialog.dismiss();
                return;
            default:
                throw new IllegalArgumentException("DialogButtonClickListener: no button of kind " + kind);
        }
    }
}
