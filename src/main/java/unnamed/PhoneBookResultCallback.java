/*
 * Single ActivityResultCallback for a phone-book screen, chosen by kind: 0 handles the
 * photo-permission result, 1 the contacts-permission result, and any other kind receives a picked
 * contact's Uri. A granted permission opens the photo picker or launches the contact picker; a
 * denied one shows a message. A non-null contact Uri sets the device-contact state to loading and
 * starts a job with that Uri on the view-model scope; a null Uri does nothing.
 */
package unnamed;

import android.net.Uri;

import com.obvivel.momo.R;
import com.obvivel.momo.phonebook.PhoneBookActivity;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

public final class PhoneBookResultCallback implements ActivityResultCallback {
   public final int kind;
   public final PhoneBookActivity activity;

   public PhoneBookResultCallback(PhoneBookActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object result) {
      int kind = this.kind;
      PhoneBookActivity activity = this.activity;
      switch (kind) {
         case 0:
            boolean photoGranted = (Boolean)result;
            kind = PhoneBookActivity.CLASS_FLAGS;
            if (photoGranted) {
               activity.pickPhoto();
            } else {
               activity.showMessage(R.string.toast_error_no_photo_permissions);
            }
            break;
         case 1:
            boolean contactsGranted = (Boolean)result;
            kind = PhoneBookActivity.CLASS_FLAGS;
            if (contactsGranted) {
               ActivityResultLauncher launcher = activity.contactPickerLauncher;
               // The contact picker is launched with no input.
               launcher.launch(null);
            } else {
               activity.showMessage(R.string.snackbar_error_no_contacts_permission);
            }
            break;
         default:
            Uri contactUri = (Uri)result;
            kind = PhoneBookActivity.CLASS_FLAGS;
            if (contactUri != null) {
               PhoneContactDataSource dataSource = activity.getViewModel();
               // State becomes LOADING before the coroutine starts, so observers see loading
               // before any result the job posts.
               dataSource.deviceContactState.setValue(new LoadResult(OperationState.LOADING, null, null));
               // The job runs on the data source's own dispatcher inside its view-model scope, so
               // it is cancelled when that scope is cleared.
               BuildersKt.launch(ViewModelKt.getViewModelScope(dataSource), dataSource.dispatcher, CoroutineStart.DEFAULT, new DeleteContactJob(dataSource, contactUri, null, 11));
               return;
            }
      }
   }
}
