/*
 * Binds the add_watch_sim_extra_step_fragment layout to typed fields. inflate builds the view tree
 * detached from the parent, then looks up the four child views in a fixed order. It either wraps
 * them all with the root or stops at the first one absent and throws. The constructor only stores
 * its arguments, so a binding obtained through inflate never holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvivel.momo.R;

/**
 * View binding of the add-watch screen with the chosen operator's extra activation steps
 * (add_watch_sim_extra_step_fragment): its description, instructions and animated picture.
 */
public final class SimExtraStepBinding {
    public final View root;
    public final MaterialTextView descriptionText;
    public final MaterialTextView instructionsText;
    public final ShapeableImageView gifImage;
    public final MaterialButton nextButton;

    public SimExtraStepBinding(View root, MaterialTextView descriptionText, MaterialTextView instructionsText, ShapeableImageView gifImage,
            MaterialButton nextButton) {
        this.root = root;
        this.descriptionText = descriptionText;
        this.instructionsText = instructionsText;
        this.gifImage = gifImage;
        this.nextButton = nextButton;
    }

    /** Inflates without attaching to parent; a missing view throws with its resource name. */
    public static SimExtraStepBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.add_watch_sim_extra_step_fragment, parent, false);
        // Before each lookup this is set to the id about to be searched, so if that lookup returns
        // null the exception names it. For example, if gif_image is absent, missingId holds
        // gif_image and button_next is never looked up.
        int missingId = R.id.description_text;
        MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.description_text);
        if (descriptionText != null) {
            missingId = R.id.instructions_text;
            MaterialTextView instructionsText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.instructions_text);
            if (instructionsText != null) {
                missingId = R.id.gif_image;
                ShapeableImageView gifImage = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.gif_image);
                if (gifImage != null) {
                    missingId = R.id.button_next;
                    MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.button_next);
                    if (nextButton != null) {
                        return new SimExtraStepBinding(root, descriptionText, instructionsText, gifImage, nextButton);
                    }
                }
            }
        }
        // Reached only when one of the nested lookups found nothing. getResourceName turns the int
        // id into its package-qualified name for the message, so the error reads as a layout name,
        // not a number.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
