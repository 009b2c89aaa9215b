package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.obvivel.momo.R;
import com.obvivel.momo.watchcontacts.WatchContactsActivity;

/**
 * Kind 4 of DialogClickHandler, moved out: the camera/gallery choice of another version of the watch contacts
 * screen (a WatchContactsActivity with a galleryRequestCode); the current WatchContactsActivity takes contact photos
 * with the camera only and shows no such dialog, and nothing creates this kind. Left out of the build, see README.
 */
public final class DialogClickHandlerOtherVersionCases implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickHandlerOtherVersionCases(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 4:
                WatchContactsActivity watchContactsActivity = (WatchContactsActivity) this.target;
                // Here position 0 is the camera and 1 the gallery, unlike cases 0, 3, 11, 12 and
                // 14.
                if (i != 0) {
                    if (i == 1) {
                        watchContactsActivity.getClass();
                        Intent intent = new Intent("android.intent.action.GET_CONTENT");
                        intent.setType("image/*");
                        Intent chooser = Intent.createChooser(intent, watchContactsActivity.getString(R.string.photo_select_from_gallery));
                        // The chosen image comes back through onActivityResult under
                        // galleryRequestCode.
                        watchContactsActivity.startActivityForResult(chooser, watchContactsActivity.galleryRequestCode);
                    }
                } else {
                    watchContactsActivity.getClass();
                    // 0 is PackageManager.PERMISSION_GRANTED. When permission is not granted, the
                    // request is made only if a rationale should be shown; otherwise the tap does
                    // nothing.
                    if (ContextCompat.checkSelfPermission(watchContactsActivity, "android.permission.CAMERA") == 0) {
                        watchContactsActivity.launchCamera();
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(watchContactsActivity, "android.permission.CAMERA")) {
                        watchContactsActivity.cameraLauncher.launch("android.permission.CAMERA");
                    }
                }
                break;
        }
    }
}
