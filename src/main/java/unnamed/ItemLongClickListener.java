package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obvivel.momo.R;
import com.obvivel.momo.models.WatchUser;
import com.obvivel.momo.watchrequests.ui.WatchUserListFragment;

/**
 * Long click on a row of the watch users list (kind 0): after the user confirms, the watch user's
 * link to the watch is removed and the row leaves the list. Other kinds do not consume the press.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object adapter;
    public final Object item;

    public ItemLongClickListener(int kind, Object adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (this.kind != 0) {
            return false;
        }
        // With no listener attached, the press does nothing.
        DispatchingHandler listener = (DispatchingHandler) ((MultiViewAdapter) this.adapter).extra;
        if (listener == null) {
            return false;
        }
        WatchUserListFragment fragment = (WatchUserListFragment) listener.delegate;
        WatchUser user = (WatchUser) this.item;
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.settings_remove_title)
                .setPositiveButton(R.string.button_accept, (dialog, which) -> PendingRequestHandlerKt.removeWatchUser(fragment.getViewModel(), user))
                .setNegativeButton(R.string.button_cancel, null)
                .show();
        return true;
    }
}
