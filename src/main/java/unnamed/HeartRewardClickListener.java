/*
 * Click handler for a heart-reward dialog. Its mode, fixed at construction, chooses the action:
 * raise the count, lower it, or cancel the dialog. The count is held only as the text of the
 * dialog's count view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.obvivel.momo.hearts.ui.HeartRewardDialogFragment;

public final class HeartRewardClickListener implements View.OnClickListener {
    public final int switching_field;
    public final HeartRewardDialogFragment fragment;

    public HeartRewardClickListener(HeartRewardDialogFragment heartRewardDialogFragment, int i) {
        this.switching_field = i;
        this.fragment = heartRewardDialogFragment;
    }

    @Override
    public final void onClick(View it) {
        // 0 raises the count up to 200, 1 lowers it down to 0, anything else closes the dialog.
        switch (this.switching_field) {
            case 0: {
                // The shown text is parsed on every click, so text that is not a number throws
                // NumberFormatException.
                int count = Integer.parseInt(((TextView) fragment.binding.countView).getText().toString());
                // Caps the count at 200: 199 becomes 200, and 200 stays 200.
                if (count < 200) {
                    ((TextView) fragment.binding.countView).setText(String.valueOf(count + 1));
                }
                return;
            }
            case 1: {
                int count = Integer.parseInt(((TextView) fragment.binding.countView).getText().toString());
                // Floors the count at 0: 1 becomes 0, and 0 stays 0.
                if (count > 0) {
                    ((TextView) fragment.binding.countView).setText(String.valueOf(count - 1));
                }
                return;
            }
            default:
                // cancel() also runs the dialog's cancel listener before dismissing it.
                fragment.requireDialog().cancel();
                return;
        }
    }
}
