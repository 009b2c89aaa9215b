package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.R;

/**
 * View binding of the add-watch "configure the other operator's SIM" screen
 * (add_watch_configure_other_sim_fragment): the operator's logo and the next button.
 */
public final class Logger4 {
    public final View root;
    public final ShapeableImageView operatorImage;
    public final MaterialButton nextButton;

    public Logger4(View root, ShapeableImageView operatorImage, MaterialButton nextButton) {
        this.root = root;
        this.operatorImage = operatorImage;
        this.nextButton = nextButton;
    }

    /** Inflates without attaching to parent; a missing view throws with its resource name. */
    public static Logger4 inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.add_watch_configure_other_sim_fragment, parent, false);
        int missingId = R.id.operator_image;
        ShapeableImageView operatorImage = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.operator_image);
        if (operatorImage != null) {
            missingId = R.id.button_next;
            MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.button_next);
            if (nextButton != null) {
                return new Logger4(root, operatorImage, nextButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
