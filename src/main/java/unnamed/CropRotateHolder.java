package unnamed;

import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;

/**
 * The binding of the crop screen (activity_crop_image), which its buttons' listeners also receive:
 * the cropper is cropView, read by them as cropImageView.
 */
public final class CropRotateHolder implements ViewBinding {
    public final ConstraintLayout root;

    public final Button cancelButton;

    public final ImageButton rotateButton;

    public final Button buttonSave;

    public final CropImageView cropView;

    public final CropImageView cropImageView;

    public CropRotateHolder(ConstraintLayout root, Button cancelButton, ImageButton rotateButton, Button buttonSave,
            CropImageView cropView) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.rotateButton = rotateButton;
        this.buttonSave = buttonSave;
        this.cropView = cropView;
        this.cropImageView = cropView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
