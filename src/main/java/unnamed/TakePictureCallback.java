/*
 * Handles the activity results that a TakePictureFragment registers, with the mode given at
 * construction choosing the result type. Modes 0 and 2 receive a picked image Uri or a camera
 * success flag, and both pass a photo Uri to the fragment's cropImage launcher. Mode 1 passes a
 * string result to handlePhoto. Any other mode reads the result as a permission answer and either
 * opens the camera or shows a toast. The mode 1 path and the failing mode 2 paths reset the view
 * model and pendingPhotoUri.
 */
package unnamed;

import android.net.Uri;
import android.widget.Toast;

import com.obvivel.momo.R;
import com.obvivel.momo.takepicture.TakePictureFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

public final class TakePictureCallback implements ActivityResultCallback {
    public final int mode;
    public final TakePictureFragment fragment;

    public TakePictureCallback(TakePictureFragment takePictureFragment, int i) {
        this.mode = i;
        this.fragment = takePictureFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int mode = this.mode;
        TakePictureFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Uri uri = (Uri) obj;
                // A null Uri means nothing was picked, and that case is only logged.
                if (uri != null) {
                    Timber.d((String) null, new Object[0]);
                    ActivityResultLauncher activityResultLauncher = fragment.cropImage;
                    // cropImage is a late-initialised property, so a result that arrives before it
                    // is set throws UninitializedPropertyAccessException. The following throw null
                    // is never reached.
                    if (activityResultLauncher != null) {
                        activityResultLauncher.launch(new CropParams(uri, null));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cropImage");
                        throw null;
                    }
                }
                Timber.d((String) null, new Object[0]);
                return;
            case 1:
                String str = (String) obj;
                Timber.d((String) null, new Object[0]);
                fragment.getViewModel().clear();
                // pendingPhotoUri is cleared before handlePhoto runs, so handlePhoto sees no
                // pending camera Uri.
                fragment.pendingPhotoUri = null;
                fragment.handlePhoto(str);
                return;
            case 2:
                Boolean bool = (Boolean) obj;
                Timber.d((String) null, new Object[0]);
                // False means the camera reported no photo, so state is reset without showing an
                // error.
                if (!bool.booleanValue()) {
                    Timber.d((String) null);
                    fragment.getViewModel().clear();
                    fragment.pendingPhotoUri = null;
                    return;
                }
                Uri uri2 = fragment.pendingPhotoUri;
                // A success result with no stored Uri is treated as an error: it is recorded in
                // Crashlytics, state is reset and the error is shown.
                if (uri2 == null) {
                    IllegalStateException illegalStateException = new IllegalStateException("Camera returned success but pending photo Uri was missing");
                    Timber.e((String) null);
                    FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                    reporter.log("TakePictureFragment: Missing pending photo Uri after camera result");
                    reporter.recordException(illegalStateException);
                    fragment.getViewModel().clear();
                    fragment.pendingPhotoUri = null;
                    fragment.showError(illegalStateException);
                    return;
                }
                Timber.d((String) null);
                ActivityResultLauncher activityResultLauncher2 = fragment.cropImage;
                if (activityResultLauncher2 != null) {
                    // On success the stored Uri goes to the crop launcher, and pendingPhotoUri is
                    // not cleared on this path.
                    activityResultLauncher2.launch(new CropParams(uri2, null));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cropImage");
                    throw null;
                }
            // Every mode other than 0, 1 and 2 reads the result as a permission grant.
            default:
                Boolean bool2 = (Boolean) obj;
                Timber.d((String) null, new Object[0]);
                if (bool2.booleanValue()) {
                    fragment.launchCamera();
                    return;
                } else {
                    Timber.w((String) null);
                    // A denied permission is logged as a warning and shown as a long toast, and
                    // the camera is not opened.
                    Toast.makeText(fragment.requireContext(), R.string.toast_error_no_photo_permissions, Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
