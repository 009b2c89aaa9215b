/*
 * Declares show, dismiss and a showing check for a popup, plus its PopupListView.
 */
package unnamed;

public interface DismissableDialog {
    void dismiss();

    PopupListView getAnchorView();

    boolean isShowing();

    void show();
}
