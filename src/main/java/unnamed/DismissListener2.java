package unnamed;

import android.content.DialogInterface;

import com.obvivel.momo.watchlock.LockActivity;

/**
 * When the silence-time delete confirmation closes, the swiped row is drawn again in place.
 */
public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public final LockActivity activity;
    public final int position;

    public DismissListener2(LockActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.adapter.notifyItemChanged(position);
    }
}
