/*
 * Shows a crop view for the image whose URI string arrives in the "imageUri" intent extra, with
 * cancel, rotate and save buttons. onCreate looks up the four required child views by id and
 * throws, naming the first missing id, if any lookup fails. If the extra is null or empty, it
 * shows a toast and finishes. Otherwise it sets the status bar appearance, an insets listener and
 * the button listeners, then starts loading the image asynchronously.
 */
package com.obvivel.momo.cropimage;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.obvivel.momo.R;

import timber.log.Timber;

import unnamed.ActivityCallback;
import unnamed.CropRotateHolder;
import unnamed.ClickDispatcher;
import unnamed.MultiActionClickListener;

/**
 * Activity used for cropping an image.
 */
public final class CropImageActivity extends AppCompatActivity {
	public static final int DEFAULT_OPTIONS;
	public CropRotateHolder binding;
	/**
	 * This stays null unless the intent extra passed validation.
	 */
	public Uri imageUri;

	/** Request codes (their ordinals) of the screens that pick, take and crop a photo. */
	public enum CropImageRequest { TAKE_IMAGE, PICK_IMAGE, CROP_IMAGE }

	static {
		DEFAULT_OPTIONS = 0;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		EdgeToEdge.enable(this);
		super.onCreate(savedInstanceState);
		View view = this.getLayoutInflater().inflate(R.layout.activity_crop_image, null, false);
		// missingId is advanced before each lookup, so the exception at the end names the view
		// that was not found.
		int missingId = R.id.button_cancel;
		Button cancelButton = (Button) ViewBindings.findChildViewById(view, R.id.button_cancel);
		if (cancelButton != null) {
			missingId = R.id.button_rotate;
			ImageButton rotateButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.button_rotate);
			if (rotateButton != null) {
				missingId = R.id.button_save;
				Button saveButton = (Button) ViewBindings.findChildViewById(view, R.id.button_save);
				if (saveButton != null) {
					missingId = R.id.crop_view;
					CropImageView cropView = (CropImageView) ViewBindings.findChildViewById(view, R.id.crop_view);
					if (cropView != null) {
						ConstraintLayout root = (ConstraintLayout) view;
						this.binding = new CropRotateHolder(root, cancelButton, rotateButton, saveButton, cropView);
						this.setContentView(root);
						// Make sure we have a proposed image URI
						String proposedImageUriStr = this.getIntent().getStringExtra("imageUri");
						// Returning here skips parsing, the listeners and image loading, so the
						// activity closes without ever setting imageUri.
						if (proposedImageUriStr == null || proposedImageUriStr.length() == 0) {
							Toast.makeText(this, R.string.toast_error_loading_image, Toast.LENGTH_LONG).show();
							this.finish();
							return;
						}

						this.imageUri = Uri.parse(this.getIntent().getStringExtra("imageUri"));
						Timber.d((String) null);
						Window window = this.getWindow();
						View decorView = this.getWindow().getDecorView();
						// Passing false turns off the light status bar appearance, so the status
						// bar icons draw in their light form.
						new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
						ConstraintLayout rootLayout = (ConstraintLayout) this.binding.root;
						ActivityCallback callback = new ActivityCallback(this, 20);
						// Edge-to-edge was enabled at the start, so content draws under the system
						// bars and the insets have to be handled on the root.
						ViewCompat.setOnApplyWindowInsetsListener(rootLayout, callback);
						((Button) this.binding.cancelButton).setOnClickListener(new MultiActionClickListener(this, 14));
						((Button) this.binding.buttonSave).setOnClickListener(new ClickDispatcher(9, this, this.binding));
						((ImageButton) this.binding.rotateButton).setOnClickListener(new MultiActionClickListener(this.binding, 16));
						((CropImageView) this.binding.cropView).setImageUriAsync(imageUri);
						// This return is the only way out on success; falling past the nested
						// checks means a view lookup failed.
						return;
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}
}
