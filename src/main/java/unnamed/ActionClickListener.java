/*
 * Click handler whose kind picks one of two actions on an untyped owner and target. Kind 0 treats
 * the owner as a settings list host and the target as one of its row holders: it sets the host's
 * selected position to that row, or to -1 when the flag is set, then animates and refreshes the
 * list. Any other kind checks a heart-reward dialog's name and hearts count. If both are valid, it
 * stores them on a Parse object and saves it in the background with the dialog showing loading.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.parse.ParseObject;
import com.obvivel.momo.R;
import com.obvivel.momo.hearts.ui.HeartRewardDialogFragment;
import com.obvivel.momo.utils.MeizuTextInputEditText;

import kotlin.text.StringsKt;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object owner;

    /**
     * Constructor order is kind, owner, target, flag; the casts in onClick only hold when the
     * owner and target types match the kind.
     */
    public ActionClickListener(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.owner = obj;
        this.flag = z;
        this.target = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        boolean z = this.flag;
        Object obj2 = this.owner;
        switch (i) {
            case 0: {
                Host host = (Host) obj2;
                RecyclerView.ViewHolder viewHolder = (SettingsViewHolder) obj;
                int i2 = -1;
                // -1 means no row selected; otherwise the tapped holder's adapter position is
                // used, which is itself -1 if the holder is not bound.
                if (z) {
                    i2 = -1;
                } else {
                    i2 = viewHolder.getAdapterPosition();
                }
                host.selectedPosition = i2;
                // The delayed transition is started before notifyDataSetChanged so the container
                // animates the layout change that the refresh causes.
                TransitionManager.beginDelayedTransition(host.container, null);
                host.notifyDataSetChanged();
                break;
            }
            default: {
                HeartRewardDialogFragment fragment = (HeartRewardDialogFragment) obj2;
                ParseObject parseObject = (ParseObject) obj;
                // The name is trimmed, so input made only of whitespace counts as empty and gets
                // the field error instead of being saved.
                int length = StringsKt.trim((CharSequence) String.valueOf(((MeizuTextInputEditText) fragment.binding.rewardNameInput).getText())).toString().length();
                RewardDialogBinding binding = fragment.binding;
                if (length == 0) {
                    ((MeizuTextInputEditText) binding.rewardNameInput)
                            .setError(fragment.getString(R.string.edittext_error_reward_name));
                } else {
                    // Integer.parseInt throws NumberFormatException if the hearts text is not a
                    // plain integer.
                    int parseInt = Integer.parseInt(((TextView) binding.heartsText).getText().toString());
                    if (parseInt == 0) {
                        if (fragment.getContext() != null) {
                            // The flag only chooses which of two toast messages explains a zero
                            // hearts count; nothing is saved in either case.
                            if (z) {
                                Toast.makeText(fragment.getContext(), R.string.toast_error_reward_no_hearts_space, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(fragment.getContext(), R.string.toast_error_reward_no_hearts, Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        parseObject.put("name",
                                StringsKt.trim((CharSequence) String.valueOf(((MeizuTextInputEditText) fragment.binding.rewardNameInput).getText())).toString());
                        parseObject.put("hearts", parseInt);
                        // Loading is switched on before the asynchronous save; the callback, built
                        // from the fragment and the object, receives the save outcome.
                        HeartRewardDialogFragment.setLoading((ProgressBar) fragment.binding.progressBar,
                                (Button) fragment.binding.saveButton, true);
                        parseObject.saveInBackground(new ParseSaveCallbackHandler(fragment, parseObject, 0));
                    }
                }
                break;
            }
        }
    }
}
