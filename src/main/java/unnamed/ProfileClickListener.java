/*
 * Click handler for the edit-profile screen whose action code picks one of three behaviors. Code 0
 * checks first name, last name, birthday and phone number and marks each failing field with an
 * error. Only when every check passes does it collect the form values, launch the profile update
 * on the view model's dispatcher, clear field focus and hide the keyboard. Code 1 opens a dialog
 * with three photo choices, and any other code opens a date picker limited to today and earlier.
 * In code 0 each binding access re-reads the fragment's binding, which must already be set when
 * the click arrives.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.obvivel.momo.R;
import com.obvivel.momo.userprofile.ui.fragment.EditUserProfileFragment;

import java.util.LinkedHashMap;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Branch selector fixed at construction: 0 saves, 1 opens the photo dialog, and every other
     * value opens the birthday picker.
     */
    public final int action;
    public final EditUserProfileFragment fragment;

    public ProfileClickListener(EditUserProfileFragment editUserProfileFragment, int i) {
        this.action = i;
        this.fragment = editUserProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        EditUserProfileFragment editUserProfileFragment = this.fragment;
        switch (action) {
            case 0: {
                // Validate every form field, then save the profile and hide the keyboard
                EditProfileBinding binding = editUserProfileFragment.binding;
                // A null binding means the fragment's binding was never assigned. The helper
                // throws, so the throw null after it never runs.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable firstName = TextInputs.textOf((TextInputLayout) binding.firstNameLayout);
                // Starts from the first-name result, and the later checks can only set it to
                // false. None of them returns early, so one click shows errors on all invalid
                // fields at once.
                boolean valid;
                // Null text and whitespace-only text both fail, so a field holding only spaces
                // counts as empty.
                if (firstName != null && !StringsKt.isBlank(firstName)) {
                    valid = true;
                } else {
                    binding = editUserProfileFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.firstNameLayout).setErrorEnabled(true);
                    binding = editUserProfileFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.firstNameLayout)
                            .setError(editUserProfileFragment.getString(R.string.user_profile_form_error_first_name_empty));
                    valid = false;
                }
                binding = editUserProfileFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable lastName = TextInputs.textOf((TextInputLayout) binding.lastNameLayout);
                if (lastName == null || StringsKt.isBlank(lastName)) {
                    binding = editUserProfileFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.lastNameLayout).setErrorEnabled(true);
                    binding = editUserProfileFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.lastNameLayout)
                            .setError(editUserProfileFragment.getString(R.string.user_profile_form_error_last_name_empty));
                    valid = false;
                }
                binding = editUserProfileFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable birthday = TextInputs.textOf((TextInputLayout) binding.birthdayLayout);
                if (birthday == null || StringsKt.isBlank(birthday)) {
                    binding = editUserProfileFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.birthdayLayout).setErrorEnabled(true);
                    binding = editUserProfileFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.birthdayLayout)
                            .setError(editUserProfileFragment.getString(R.string.user_profile_form_error_birthday));
                    valid = false;
                }
                binding = editUserProfileFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable phoneNumber = TextInputs.textOf((TextInputLayout) binding.phoneNumberLayout);
                // The phone field is tested twice against the same layout. An empty number fails
                // both checks, so the invalid-number message from the second check replaces the
                // empty-number one.
                if (phoneNumber == null || StringsKt.isBlank(phoneNumber)) {
                    binding = editUserProfileFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.phoneNumberLayout).setErrorEnabled(true);
                    binding = editUserProfileFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.phoneNumberLayout)
                            .setError(editUserProfileFragment.getString(R.string.user_profile_form_error_phone_number_empty));
                    valid = false;
                }
                binding = editUserProfileFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Validity of the full number is decided by the country code picker, so a
                // non-blank entry can still fail here.
                if (!((CountryCodePicker) binding.countryCodePicker).isValidFullNumber()) {
                    binding = editUserProfileFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.phoneNumberLayout).setErrorEnabled(true);
                    binding = editUserProfileFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.phoneNumberLayout)
                            .setError(editUserProfileFragment.getString(R.string.user_profile_form_error_phone_number));
                    valid = false;
                }
                if (valid) {
                    // The map is built only after validation, so the four required fields are
                    // non-blank when it is collected.
                    LinkedHashMap map = editUserProfileFragment.collectFormValues();
                    AnalyticsFlowViewModel viewModel = editUserProfileFragment.getProfileViewModel();
                    // The update runs as a coroutine in the view model's scope on its dispatcher.
                    // launch returns at once, so focus and keyboard are cleared without waiting
                    // for the save to finish.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT,
                            new UpdateProfileBlock(viewModel, map, null, 3));
                    binding = editUserProfileFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Each of the four fields loses focus so no cursor stays in a form field after
                    // saving.
                    View firstNameEdit = ((TextInputLayout) binding.firstNameLayout).getEditText();
                    firstNameEdit.clearFocus();
                    binding = editUserProfileFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View lastNameEdit = ((TextInputLayout) binding.lastNameLayout).getEditText();
                    lastNameEdit.clearFocus();
                    binding = editUserProfileFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View phoneNumberEdit = ((TextInputLayout) binding.phoneNumberLayout).getEditText();
                    phoneNumberEdit.clearFocus();
                    binding = editUserProfileFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View birthdayEdit = ((TextInputLayout) binding.birthdayLayout).getEditText();
                    birthdayEdit.clearFocus();
                    // "input_method" is the InputMethodManager service name. Hiding with the
                    // clicked view's window token closes the keyboard for that window, and flag 0
                    // adds no conditions.
                    Object systemService = view.getContext().getSystemService("input_method");
                    ((InputMethodManager) systemService).hideSoftInputFromWindow(view.getWindowToken(), 0);
                    view.clearFocus();
                }
                return;
            }
            case 1: {
                // Array order fixes the index the dialog passes to DialogClickHandler: 0 is
                // delete, 1 is take new, 2 is gallery. Reordering the array changes which choice
                // each index refers to.
                CharSequence[] items = {editUserProfileFragment.getString(R.string.photo_delete), editUserProfileFragment.getString(R.string.photo_take_new), editUserProfileFragment.getString(R.string.photo_select_from_gallery)};
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(editUserProfileFragment.requireContext());
                alertDialogBuilder.setTitle(editUserProfileFragment.getString(R.string.change_photo));
                alertDialogBuilder.setItems(items, new DialogClickHandler(editUserProfileFragment, 11));
                // A new dialog is built and shown on each click, and Cancel is handled by its own
                // listener.
                alertDialogBuilder.setNegativeButton(R.string.button_cancel, new DialogButtonClickListener(9));
                alertDialogBuilder.show();
                return;
            }
            default: {
                // Birthday picker that only allows dates up to today
                CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
                // Today's date in UTC milliseconds is the limit the backward validator checks
                // against.
                long timeInMillis = MaterialDatePicker.todayInUtcMilliseconds();
                constraintsBuilder.setValidator(DateValidatorPointBackward.before(timeInMillis));
                CalendarConstraints constraints = constraintsBuilder.build();
                MaterialDatePicker.Builder pickerBuilder = MaterialDatePicker.Builder.datePicker();
                pickerBuilder.setTitleText(editUserProfileFragment.getString(R.string.select_date));
                // Input mode 0 opens the calendar view rather than text entry.
                pickerBuilder.setInputMode(0);
                // Preselecting today starts the picker on a date the validator accepts.
                pickerBuilder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());
                pickerBuilder.setCalendarConstraints(constraints);
                MaterialDatePicker picker = pickerBuilder.build();
                // The picker is shown in the parent fragment manager under the tag DATE_PICKER.
                picker.show(editUserProfileFragment.getParentFragmentManager(), "DATE_PICKER");
                // A confirmed date travels from the positive button through the adapter to this
                // handler on the fragment. Dismissing the picker reaches neither.
                DateSelectionHandler handler = new DateSelectionHandler(editUserProfileFragment, 3);
                PositiveClickAdapter adapter = new PositiveClickAdapter(handler, 1);
                picker.addOnPositiveButtonClickListener(adapter);
                return;
            }
        }
    }
}
