package unnamed;

import android.content.DialogInterface;

import com.parse.ParseObject;
import com.obvivel.momo.watchlock.LockActivity;

/**
 * Buttons of the silence-time delete confirmation. Without an object (cancel) the swiped row is
 * put back; with one (delete) the object is deleted and, once deleted, its row is removed.
 */
public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final LockActivity activity;
    public final int position;
    public final ParseObject silenceTime;

    public ButtonClickListener(LockActivity activity, int position) {
        this(activity, position, null);
    }

    public ButtonClickListener(LockActivity activity, int position, ParseObject silenceTime) {
        this.activity = activity;
        this.position = position;
        this.silenceTime = silenceTime;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SilenceTimeAdapter adapter = activity.adapter;
        if (silenceTime == null) {
            adapter.notifyItemChanged(position);
            return;
        }
        silenceTime.deleteInBackground(e -> {
            int index = adapter.items.indexOf(silenceTime);
            if (e == null && index >= 0) {
                adapter.items.remove(index);
                adapter.notifyItemRemoved(index);
                activity.updateSwitcherView();
            } else if (index >= 0) {
                adapter.notifyItemChanged(index);
            }
        });
    }
}
