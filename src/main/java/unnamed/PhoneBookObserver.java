/*
 * Turns each LoadResult into UI changes on a PhoneBookActivity, with type choosing one of three
 * handlers. Type 0 reacts to contact-list loads, type 1 to adding, updating and deleting single
 * contacts, and any other type to opening an edit dialog prefilled from a device contact. Each
 * handler switches on the OperationState ordinal, so the enum's declaration order decides which
 * branch runs, and unlisted ordinals do nothing. Every branch that dismisses progressDialog first
 * throws UninitializedPropertyAccessException if the activity never assigned it. The function
 * always returns Unit.
 */
package unnamed;

import android.app.Dialog;

import com.obvivel.momo.R;
import com.obvivel.momo.phonebook.PhoneBookActivity;
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact;
import com.obvivel.momo.phonebook.ui.dialogs.EditContactDialogFragment;

import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneBookObserver implements Function1 {
    public final PhoneBookActivity activity;
    public final int type;

    public PhoneBookObserver(PhoneBookActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        PhoneBookActivity phoneBookActivity = this.activity;
        // The argument must be a LoadResult; anything else throws ClassCastException.
        LoadResult loadResult = (LoadResult) result;
        switch (i) {
            case 0:
                // Type 0: list-load states, where data is cast to List in each branch that uses
                // it.
                OperationState operationState = loadResult.state;
                Object obj = loadResult.data;
                switch (operationState.ordinal()) {
                    // Ordinal 1 closes the progress dialog and shows the delivered list.
                    case 1:
                        Dialog dialog = phoneBookActivity.progressDialog;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                            throw null;
                        }
                        dialog.dismiss();
                        phoneBookActivity.setContacts((List) obj);
                        break;
                    // Ordinal 2 reports a load error yet still passes the data, whatever it holds,
                    // to setContacts.
                    case 2:
                        Dialog dialog2 = phoneBookActivity.progressDialog;
                        if (dialog2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                            throw null;
                        }
                        dialog2.dismiss();
                        phoneBookActivity.showMessage(R.string.snackbar_error_loading_contacts);
                        phoneBookActivity.setContacts((List) obj);
                        break;
                    case 3:
                        phoneBookActivity.showProgress(R.string.progress_loading_contacts);
                        break;
                    // Ordinals 5 and 11 only refresh the list and leave any progress UI as it is.
                    case 5:
                    case 11:
                        phoneBookActivity.setContacts((List) obj);
                        break;
                    // Ordinal 9 refreshes the list before showing the save-error toast.
                    case 9:
                        phoneBookActivity.setContacts((List) obj);
                        phoneBookActivity.showMessage(R.string.toast_error_saving_contact);
                        break;
                    // Ordinal 13 goes through hideProgress rather than dismissing the dialog
                    // directly.
                    case 13:
                        phoneBookActivity.hideProgress();
                        phoneBookActivity.setContacts((List) obj);
                        break;
                }
                return unit;
            case 1:
                // Type 1: single-contact operations, where error is compared with or cast to
                // ContactErrorType.
                OperationState operationState2 = loadResult.state;
                Object obj2 = loadResult.data;
                Object obj3 = loadResult.error;
                switch (operationState2.ordinal()) {
                    // Ordinals 4 and 7 share the saving-contact progress text.
                    case 4:
                    case 7:
                        phoneBookActivity.showProgress(R.string.progress_saving_contact);
                        break;
                    // Ordinal 5 closes the dialog and confirms the new contact.
                    case 5:
                        Dialog dialog3 = phoneBookActivity.progressDialog;
                        if (dialog3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                            throw null;
                        }
                        dialog3.dismiss();
                        phoneBookActivity.showMessage(R.string.snackbar_contact_added);
                        break;
                    case 6:
                        Dialog dialog4 = phoneBookActivity.progressDialog;
                        if (dialog4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                            throw null;
                        }
                        dialog4.dismiss();
                        // Only NUMBER_ALREADY_EXIST_ERROR gets its own message; any other or null
                        // error shows the generic save error.
                        phoneBookActivity.showMessage(obj3 == ContactErrorType.NUMBER_ALREADY_EXIST_ERROR ? R.string.snackbar_error_phone_number_already_exist : R.string.snackbar_error_saving_contact);
                        break;
                    case 8:
                        // Ordinal 8 closes the dialog and applies the returned contact.
                        Dialog dialog5 = phoneBookActivity.progressDialog;
                        if (dialog5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                            throw null;
                        }
                        dialog5.dismiss();
                        // Data must be a non-null PhoneContact; null throws NullPointerException
                        // before updateContact runs.
                        Objects.requireNonNull(obj2);
                        phoneBookActivity.updateContact((PhoneContact) obj2);
                        break;
                    case 9:
                        Dialog dialog6 = phoneBookActivity.progressDialog;
                        if (dialog6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                            throw null;
                        }
                        dialog6.dismiss();
                        Objects.requireNonNull(obj2);
                        phoneBookActivity.updateContact((PhoneContact) obj2);
                        ContactErrorType contactErrorType = (ContactErrorType) obj3;
                        // Maps the error to a code: null gives -1, DELETE_SOS_ERROR 1,
                        // NUMBER_ALREADY_EXIST_ERROR 3, any other 2. The next line shows the
                        // only-one-SOS-contact message for 1, the duplicate-number message for 3,
                        // and the generic save error for -1 and 2; for -1, iArr != 3 holds, so the
                        // generic branch is taken.
                        int iArr = contactErrorType == null ? -1 : contactErrorType == ContactErrorType.DELETE_SOS_ERROR ? 1 : contactErrorType == ContactErrorType.NUMBER_ALREADY_EXIST_ERROR ? 3 : 2;
                        phoneBookActivity.showMessage(iArr != 1 ? (iArr == 2 || iArr != 3) ? R.string.snackbar_error_saving_contact : R.string.snackbar_error_phone_number_already_exist : R.string.snackbar_sos_only_one_contact);
                        break;
                    // Ordinal 10 shows the loading-contacts text rather than the saving text.
                    case 10:
                        phoneBookActivity.showProgress(R.string.progress_loading_contacts);
                        break;
                    // Ordinal 11 closes the dialog and confirms the deletion.
                    case 11:
                        Dialog dialog7 = phoneBookActivity.progressDialog;
                        if (dialog7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                            throw null;
                        }
                        dialog7.dismiss();
                        phoneBookActivity.showMessage(R.string.snackbar_contact_deleted);
                        break;
                    case 12:
                        // DELETE_SOS_ERROR shows its message without dismissing the dialog,
                        // DATABASE_ERROR dismisses it and shows the delete error, and any other
                        // error does nothing.
                        if (obj3 != ContactErrorType.DELETE_SOS_ERROR) {
                            if (obj3 == ContactErrorType.DATABASE_ERROR) {
                                Dialog dialog8 = phoneBookActivity.progressDialog;
                                if (dialog8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                                    throw null;
                                }
                                dialog8.dismiss();
                                phoneBookActivity.showMessage(R.string.snackbar_contact_error_deleting);
                                break;
                            }
                        } else {
                            phoneBookActivity.showMessage(R.string.snackbar_sos_contact_error_deleting);
                            break;
                        }
                        break;
                    // Ordinal 13 hides progress and, unlike type 0, leaves the list alone.
                    case 13:
                        phoneBookActivity.hideProgress();
                        break;
                }
                return unit;
            default:
                // Other types react to ordinals 1, 2, 3 and 13 only: 3 shows a generic loading
                // text, 13 hides progress, 2 dismisses and reports a load error, and 1 dismisses
                // and opens the edit dialog.
                int ordinal = loadResult.state.ordinal();
                if (!(ordinal == 1 || ordinal == 2)) {
                    if (ordinal != 3) {
                        if (ordinal == 13) {
                            phoneBookActivity.hideProgress();
                        }
                    } else {
                        phoneBookActivity.showProgress(R.string.loading);
                    }
                } else if (ordinal == 2) {
                    Dialog dialog9 = phoneBookActivity.progressDialog;
                    if (dialog9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                    dialog9.dismiss();
                    phoneBookActivity.showMessage(R.string.snackbar_error_loading_contacts);
                } else {
                    Dialog dialog10 = phoneBookActivity.progressDialog;
                    if (dialog10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                    dialog10.dismiss();
                    Object obj4 = loadResult.data;
                    // Data must be a DeviceContact; its name, number and photo URI prefill the
                    // dialog.
                    DeviceContact deviceContact = (DeviceContact) obj4;
                    EditContactDialogFragment editContactDialogFragment = new EditContactDialogFragment(deviceContact.name, deviceContact.phoneNumber, deviceContact.photoUri);
                    editContactDialogFragment.show(phoneBookActivity.getSupportFragmentManager(), "create from existing device contact");
                    // The shown dialog is kept on the activity as contactDialog.
                    phoneBookActivity.contactDialog = editContactDialogFragment;
                }
                return unit;
        }
    }
}
