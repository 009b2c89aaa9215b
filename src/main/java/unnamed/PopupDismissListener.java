/*
 * Passes a popup window's dismiss event straight on to its owner's onDismiss.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupOwner owner;

    public PopupDismissListener(PopupOwner popupOwner) {
        this.owner = popupOwner;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        this.owner.onDismiss();
    }
}
