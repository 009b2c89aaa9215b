package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.obvivel.momologin.utils.MomoDialogFragment;

/**
 * The continue button of the login screens' permission dialog: the screen that showed it asks for
 * the permission of the dialog's type, and the dialog closes.
 */
public final class AvatarClickListener implements View.OnClickListener {
    public final int value;
    public final Object target;
    public final int kind;

    public AvatarClickListener(int value, Object target) {
        this.value = value;
        this.target = target;
        this.kind = -1;
    }

    /** Kind 0: an avatar (a drawable) of the watch contacts' avatar chooser (MultiViewAdapter). */
    public AvatarClickListener(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            // The chosen avatar goes into the dialog's picture and the dialog shows it again.
            MultiViewAdapter adapter = (MultiViewAdapter) this.target;
            ((ImageView) adapter.items).setImageResource(this.value);
            ((ViewAnimator) adapter.binding).setDisplayedChild(0);
            return;
        }
        if (this.kind == 6) {
            // A score of the NPS grid: it becomes the selection and the grid is drawn again.
            NpsScoreAdapter adapter = (NpsScoreAdapter) this.target;
            adapter.selection.setValue(this.value);
            adapter.notifyDataSetChanged();
            return;
        }
        MomoDialogFragment dialog = (MomoDialogFragment) this.target;
        dialog.getSettings().onDialogPositiveClick(this.value);
        dialog.dismiss();
    }
}
