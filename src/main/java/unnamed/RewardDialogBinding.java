/*
 * Builds the reward dialog's binding by inflating its layout and finding each required child view
 * once, so callers work with typed fields. The constructor is private, so inflate is the only way
 * to get an instance. It looks views up in a fixed order, stops at the first one that is missing
 * and throws with that view's resource name. heartsText is exposed twice, a second time as
 * countView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.R;
import com.obvivel.momo.utils.MeizuTextInputEditText;

/**
 * Views of dialog_heart_reward: the reward's name and hearts, and the buttons that close the
 * dialog, delete the reward (claimButton) and save it.
 */
public final class RewardDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final MeizuTextInputEditText rewardNameInput;
    public final ImageButton minusButton;
    public final TextView heartsText;
    public final ImageButton plusButton;
    public final ProgressBar progressBar;
    public final MaterialButton cancelButton;
    public final MaterialButton claimButton;
    public final MaterialButton saveButton;
    /** The price in hearts again (hearts_text), under the name the plus and minus buttons use. */
    public final TextView countView;

    private RewardDialogBinding(LinearLayout root, MeizuTextInputEditText rewardNameInput, ImageButton minusButton, TextView heartsText, ImageButton plusButton, ProgressBar progressBar, MaterialButton cancelButton, MaterialButton claimButton, MaterialButton saveButton) {
        this.root = root;
        this.rewardNameInput = rewardNameInput;
        this.minusButton = minusButton;
        this.heartsText = heartsText;
        // countView is the same object as heartsText, not a copy, so text set through either name
        // shows on the one view.
        this.countView = heartsText;
        this.plusButton = plusButton;
        this.progressBar = progressBar;
        this.cancelButton = cancelButton;
        this.claimButton = claimButton;
        this.saveButton = saveButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    public static RewardDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards keeps rootView the
        // layout's own root rather than parent, which the LinearLayout cast that builds the
        // binding relies on. A non-null parent still supplies its layout params.
        View rootView = inflater.inflate(R.layout.dialog_heart_reward, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id always holds the last id looked up, so when a lookup returns null the nesting falls
        // through with id naming that view. For example, if plus_button is missing, the lookups
        // stop there and the progress bar and buttons are never searched.
        int id = R.id.reward_name_input;
        MeizuTextInputEditText rewardNameInput = ViewBindings.findChildViewById(rootView, id);
        if (rewardNameInput != null) {
            id = R.id.minus_button;
            ImageButton minusButton = ViewBindings.findChildViewById(rootView, id);
            if (minusButton != null) {
                id = R.id.hearts_text;
                TextView heartsText = ViewBindings.findChildViewById(rootView, id);
                if (heartsText != null) {
                    id = R.id.plus_button;
                    ImageButton plusButton = ViewBindings.findChildViewById(rootView, id);
                    if (plusButton != null) {
                        id = R.id.progress_bar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.cancel_button;
                            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
                            if (cancelButton != null) {
                                id = R.id.claim_button;
                                MaterialButton claimButton = ViewBindings.findChildViewById(rootView, id);
                                if (claimButton != null) {
                                    id = R.id.save_button;
                                    MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
                                    if (saveButton != null) {
                                        return new RewardDialogBinding((LinearLayout) rootView, rewardNameInput, minusButton, heartsText, plusButton, progressBar, cancelButton, claimButton, saveButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup; the message carries the missing id's full resource
        // name in getResourceName's package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
