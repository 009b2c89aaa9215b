package unnamed;

import android.net.Uri;
import android.widget.Toast;

import com.obvivel.momo.R;
import com.obvivel.momo.takepicture.TakePictureFragment;

public final class TakePictureCallback implements ResultCallback {
    public final int mode;
    public final TakePictureFragment fragment;

    public TakePictureCallback(TakePictureFragment takePictureFragment, int i) {
        this.mode = i;
        this.fragment = takePictureFragment;
    }

    @Override
    public final void onResult(Object obj) {
        int mode = this.mode;
        TakePictureFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Uri uri = (Uri) obj;
                if (uri != null) {
                    PedometerRepository.debug(new Object[0]);
                    j6 activityResultLauncher = fragment.cropImage;
                    if (activityResultLauncher != null) {
                        activityResultLauncher.a(new CropRequest(uri, null));
                        return;
                    } else {
                        fh2.k("cropImage");
                        throw null;
                    }
                }
                PedometerRepository.debug(new Object[0]);
                return;
            case 1:
                String str = (String) obj;
                PedometerRepository.debug(new Object[0]);
                fragment.getViewModel().clear();
                fragment.pendingPhotoUri = null;
                fragment.handlePhoto(str);
                return;
            case 2:
                Boolean bool = (Boolean) obj;
                PedometerRepository.debug(new Object[0]);
                if (!bool.booleanValue()) {
                    PedometerRepository.debug();
                    fragment.getViewModel().clear();
                    fragment.pendingPhotoUri = null;
                    return;
                }
                Uri uri2 = fragment.pendingPhotoUri;
                if (uri2 == null) {
                    IllegalStateException illegalStateException = new IllegalStateException("Camera returned success but pending photo Uri was missing");
                    PedometerRepository.error();
                    CrashReporter reporter = CrashReporter.getInstance();
                    reporter.log("TakePictureFragment: Missing pending photo Uri after camera result");
                    reporter.recordException(illegalStateException);
                    fragment.getViewModel().clear();
                    fragment.pendingPhotoUri = null;
                    fragment.showError(illegalStateException);
                    return;
                }
                PedometerRepository.debug();
                j6 activityResultLauncher2 = fragment.cropImage;
                if (activityResultLauncher2 != null) {
                    activityResultLauncher2.a(new CropRequest(uri2, null));
                    return;
                } else {
                    fh2.k("cropImage");
                    throw null;
                }
            default:
                Boolean bool2 = (Boolean) obj;
                PedometerRepository.debug(new Object[0]);
                if (bool2.booleanValue()) {
                    fragment.launchCamera();
                    return;
                } else {
                    PedometerRepository.warn();
                    Toast.makeText(fragment.requireContext(), (int) R.string.toast_error_no_photo_permissions, 1).show();
                    return;
                }
        }
    }
}
