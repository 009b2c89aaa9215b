/*
 * One callback class serves four activity results for a photo-capture host, chosen by kind: 0
 * handles a permission map, 1 the camera's success flag, 2 a picked Uri, and any other value a
 * denied permission name. Branches 1 and 2 pair a Uri with the host's pending photo name and post
 * a CapturedPhoto to photoResults. Failures and denials reset the host's pending state by clearing
 * its photo storage and setting pendingPhotoUri to null. Each branch casts the result to its own
 * type, so a kind that does not match the result type throws ClassCastException.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class TakePictureCallback2 implements ResultCallback {
    public final int kind;
    public final PhotoCaptureHost owner;

    public TakePictureCallback2(PhotoCaptureHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onResult(Object object) {
        Uri pendingPhoto;
        PhotoCaptureHost owner = this.owner;
        switch (this.kind) {
            case 0: {
                Map map = (Map) object;
                // getClass() throws NullPointerException on a null map before the host is called.
                map.getClass();
                map.toString();
                LogHolder.logger.getClass();
                Object[] noArgs = new Object[0];
                PedometerRepository.logWarning(noArgs);
                owner.onPermissionsResult(map);
                break;
            }
            case 1: {
                Boolean success = (Boolean) object;
                LogHolder.logger.getClass();
                Object[] noArgs = new Object[0];
                PedometerRepository.logWarning(noArgs);
                // Unboxing throws NullPointerException if the result Boolean is null.
                if (!success.booleanValue()) {
                    PedometerRepository.markWarning();
                    owner.getPhotoStorage().clear();
                    owner.pendingPhotoUri = null;
                } else {
                    String string = owner.getPendingPhotoName();
                    pendingPhoto = owner.pendingPhotoUri;
                    // A success with no pending name or no Uri is recorded with CrashReporter as
                    // an IllegalStateException without being thrown, and the state is reset as in
                    // the failure branch. For example, a null pendingPhotoUri with the name
                    // "a.jpg" posts nothing.
                    if (string == null || pendingPhoto == null) {
                        IllegalStateException stateException = new IllegalStateException("Camera returned success but pending photo state was incomplete");
                        PedometerRepository.markTrace();
                        CrashReporter crashReporter = CrashReporter.getInstance();
                        crashReporter.log("TakePictureActivity: Missing pending photo state after camera result");
                        crashReporter.recordException(stateException);
                        owner.getPhotoStorage().clear();
                        owner.pendingPhotoUri = null;
                        LogHolder.logger.getClass();
                        Object[] traceArgs = new Object[0];
                        PedometerRepository.logTrace(traceArgs);
                    } else {
                        PedometerRepository.markWarning();
                        owner.photoResults.post(new CapturedPhoto(pendingPhoto, string));
                    }
                }

                break;
            }
            case 2: {
                Uri uri = (Uri) object;
                LogHolder.logger.getClass();
                Object[] noArgs = new Object[0];
                PedometerRepository.logWarning(noArgs);
                // A null Uri or a missing pending name posts nothing and, unlike branch 1, leaves
                // the pending state untouched.
                if (uri != null && owner.getPendingPhotoName() != null) {
                    PedometerRepository.markWarning();
                    owner.photoResults.post(new CapturedPhoto(uri, owner.getPendingPhotoName()));
                    break;
                }
                break;
            }

            default: {
                // Any kind other than 0, 1 or 2 lands here, so the result must be a String naming
                // the permission.
                String permission = (String) object;
                LogHolder.logger.getClass();
                Object[] noArgs = new Object[0];
                PedometerRepository.logWarning(noArgs);
                owner.getPhotoStorage().clear();
                owner.pendingPhotoUri = null;
                owner.onPermissionDenied(permission);
                break;
            }
        }
    }
}
