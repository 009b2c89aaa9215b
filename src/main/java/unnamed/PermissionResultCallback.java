package unnamed;

import android.content.Intent;
import android.provider.ContactsContract;

import androidx.activity.result.ActivityResultCallback;

import com.obvivel.momo.R;
import com.obvivel.momo.watchcontacts.WatchContactsActivity;

/**
 * Answer to a permission request of the watch contacts screen. Kind 0 (READ_CONTACTS) opens the
 * phone's contact picker, whose result comes back to onActivityResult with request code 0; kind 1
 * (CAMERA) opens the camera.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final WatchContactsActivity activity;

    public PermissionResultCallback(WatchContactsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        switch (this.kind) {
            case 0:
                if (granted) {
                    activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 0);
                } else {
                    activity.showSnackbar(activity.getString(R.string.snackbar_error_no_contacts_permission));
                }
                return;
            default:
                if (granted) {
                    activity.launchCamera();
                } else {
                    activity.showSnackbar(activity.getString(R.string.toast_error_no_photo_permissions));
                }
                return;
        }
    }
}
