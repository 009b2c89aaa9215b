package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.nps.ExpandableHeightGridView;

/**
 * Data binding of nps_dialog_fragment (the NPS survey: score grid, comment and submit); the class
 * that binds it is NpsDialogFragmentBinding.
 */
public abstract class NpsBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final ExpandableHeightGridView scoreGrid;
    public final MaterialButton submitButton;
    public final EditText commentInput;

    public NpsBinding(View root, ImageView closeButton, ExpandableHeightGridView scoreGrid,
            MaterialButton submitButton, EditText commentInput) {
        super(null, root, 0);
        this.closeButton = closeButton;
        this.scoreGrid = scoreGrid;
        this.submitButton = submitButton;
        this.commentInput = commentInput;
    }
}
