/*
 * Handles taps on the missing-data form, and the action code fixed at construction picks one of
 * four behaviors. Code 0 normalizes the phone through the view model's parser, then refills the
 * view model's error list by checking names, full phone, birthday and email. It marks the failing
 * layouts, then either shows the error banner or writes the values onto the current Parse user and
 * launches AccountFormSubmitter. Code 1 requests a phone number hint, code 2 opens a photo options
 * dialog, and any other code opens a date picker that blocks days after today.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseUser;
import com.obvivel.momo.R;
import com.obvivel.momologin.missingdata.MissingDataFragment;

import java.util.ArrayList;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

public final class MissingDataClickListener implements View.OnClickListener {
    /**
     * 0 validates and saves, 1 requests a phone hint, 2 shows photo options, and any other value
     * shows the date picker.
     */
    public final int action;

    public final MissingDataFragment fragment;

    public MissingDataClickListener(MissingDataFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MissingDataFragment fragment = this.fragment;
        switch (action) {
            case 0:
                MissingDataViewModel viewModel = fragment.getViewModel();
                PhoneNumberParser parser = viewModel.getParser();
                MutableLiveData phoneField = viewModel.getPhone();
                String phone = (String) phoneField.getValue();
                String regionCodeValue = viewModel.getCountryNameCode();
                String region = regionCodeValue == null ? null : regionCodeValue;
                // The parser gets the raw phone text and the stored region. A null result means
                // the text couldn't be parsed, and then the region, phone fields and errors stay
                // as they were.
                ParsedPhone parsed = parser.parse(phone, region);
                ValidationError item = ValidationError.PHONE_NUMBER_ERROR;
                if (parsed != null) {
                    String regionCode = parsed.regionCode;
                    String countryCode = parsed.countryCode;
                    // On success the input is split into parts. For a parse giving region "CL",
                    // code "56" and national "912345678", the stored region becomes "CL", the
                    // phone-code field "56" and the phone field "912345678".
                    viewModel.setCountryNameCode(regionCode);
                    MutableLiveData regionField = viewModel.getPhoneCode();
                    Object regionValue = regionField.getValue();
                    // The country code field is written only when it differs, avoiding a needless
                    // state update.
                    if (!countryCode.equals(regionValue)) {
                        regionField.setValue(countryCode);
                    }
                    String nationalNumber = parsed.nationalNumber;
                    phoneField.setValue(nationalNumber);
                    viewModel.getErrors().remove(item);
                }
                if (parsed != null) {
                    // Syncs the fragment's country selection to the parsed codes.
                    fragment.setCountryFromCodes(parsed.regionCode, parsed.countryCode);
                }
                // The view model is read again here and the parse repeats on the values just
                // written, so the phone goes through the same normalization a second time before
                // validation.
                MissingDataViewModel vm2 = fragment.getViewModel();
                MutableLiveData regionField2 = vm2.getPhoneCode();
                MutableLiveData phoneField2 = vm2.getPhone();
                // Read once up front. It decides whether a missing birthday is an error, and the
                // birthday layout is marked only when the fragment requires a birthday.
                boolean bDateRequired = fragment.getBirthdayRequired();
                PhoneNumberParser parser1 = vm2.getParser();
                String phone1 = (String) phoneField2.getValue();
                String regionCodeValue1 = vm2.getCountryNameCode();
                String region1 = regionCodeValue1 == null ? null : regionCodeValue1;
                ParsedPhone parsed1 = parser1.parse(phone1, region1);
                if (parsed1 != null) {
                    String regionCode1 = parsed1.regionCode;
                    String countryCode1 = parsed1.countryCode;
                    vm2.setCountryNameCode(regionCode1);
                    Object currentRegion = regionField2.getValue();
                    if (!countryCode1.equals(currentRegion)) {
                        regionField2.setValue(countryCode1);
                    }
                    String nationalNumber1 = parsed1.nationalNumber;
                    phoneField2.setValue(nationalNumber1);
                    vm2.getErrors().remove(item);
                }
                // The list is replaced, so every check below starts from empty and the list ends
                // up holding only this tap's failures.
                vm2.setErrors(new ArrayList<>());
                String firstName = (String) vm2.getFirstName().getValue();
                if (!vm2.getRepository().isValidName(firstName)) {
                    ValidationError e2 = ValidationError.FIRST_NAME_ERROR;
                    vm2.getErrors().add(e2);
                }
                String firstNameValue = (String) vm2.getLastName().getValue();
                if (!vm2.getRepository().isValidName(firstNameValue)) {
                    ValidationError e3 = ValidationError.LAST_NAME_ERROR;
                    vm2.getErrors().add(e3);
                }
                Object firstNameValue1 = regionField2.getValue();
                Object lastNameValue = phoneField2.getValue();
                StringBuilder stringBuilder = new StringBuilder();
                // The full number is '+', then the country code, then the national number. For
                // example, "56" and "912345678" give "+56912345678".
                String fullPhone = stringBuilder.append('+').append(firstNameValue1).append(lastNameValue).toString();
                String regionCodeValue2 = vm2.getCountryNameCode();
                // A null region throws UninitializedPropertyAccessException before the phone
                // check; the throw null is never reached.
                if (regionCodeValue2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneRegionCode");
                    throw null;
                }
                if (!vm2.getRepository().isValidPhone(fullPhone, regionCodeValue2)) {
                    ValidationError e4 = ValidationError.PHONE_NUMBER_ERROR;
                    vm2.getErrors().add(e4);
                }
                Object date = vm2.getBirthday().getValue();
                // A missing birthday counts only when the fragment requires one; otherwise a null
                // date passes.
                if (date == null && bDateRequired) {
                    ValidationError e5 = ValidationError.BIRTHDAY_ERROR;
                    vm2.getErrors().add(e5);
                }
                String firstNameValue2 = (String) vm2.getEmail().getValue();
                if (!vm2.getRepository().isValidEmail(firstNameValue2)) {
                    ValidationError e6 = ValidationError.EMAIL_FORMAT_ERROR;
                    vm2.getErrors().add(e6);
                }
                FragmentMissingDataBinding binding = fragment.getBinding();
                TextInputLayout firstLayout = binding.firstNameLayout;
                ValidationError firstNameError = ValidationError.FIRST_NAME_ERROR;
                // The layouts are marked after all checks have run, each against its own error
                // kind.
                fragment.highlightError(firstLayout, firstNameError);
                FragmentMissingDataBinding binding2 = fragment.getBinding();
                TextInputLayout lastLayout = binding2.lastNameLayout;
                ValidationError lastNameError = ValidationError.LAST_NAME_ERROR;
                fragment.highlightError(lastLayout, lastNameError);
                FragmentMissingDataBinding bindingPhone = fragment.getBinding();
                TextInputLayout phoneLayout = bindingPhone.phoneNumberLayout;
                ValidationError phoneNumberError = ValidationError.PHONE_NUMBER_ERROR;
                fragment.highlightError(phoneLayout, phoneNumberError);
                // The birthday layout is colored directly through colorProvider, and only when a
                // birthday is required and its error is in the list; colorProvider must be set or
                // this throws.
                if (fragment.getBirthdayRequired()) {
                    FragmentMissingDataBinding binding3 = fragment.getBinding();
                    TextInputLayout birthdayLayout = binding3.birthdayLayout;
                    ValidationError birthdayError = ValidationError.BIRTHDAY_ERROR;
                    if (fragment.getViewModel().getErrors().contains(birthdayError)) {
                        if (fragment.colorProvider == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("colorProvider");
                            throw null;
                        }
                        Context context = fragment.requireContext();
                        boolean z = false;
                        fragment.colorProvider.applyErrorColor(context, birthdayLayout, z);
                    }
                }
                FragmentMissingDataBinding binding4 = fragment.getBinding();
                TextInputLayout emailLayout = binding4.emailLayout;
                ValidationError emailError = ValidationError.EMAIL_FORMAT_ERROR;
                fragment.highlightError(emailLayout, emailError);
                MissingDataViewModel viewModel1 = fragment.getViewModel();
                // Saving happens only with an empty error list; otherwise the banner visibility is
                // refreshed and nothing is written.
                if (viewModel1.getErrors().isEmpty()) {
                    MissingDataViewModel viewModel2 = fragment.getViewModel();
                    boolean saveBirthday = fragment.getBirthdayRequired();
                    ParseUser user = ParseUser.getCurrentUser();
                    // With no current user, handleMissingUser is called. A null first name, last
                    // name or email ends the tap without writing any field or launching the
                    // submit.
                    if (user != null) {
                        String firstNameValue3 = (String) viewModel2.getFirstName().getValue();
                        if (firstNameValue3 != null) {
                            String lastNameValue1 = (String) viewModel2.getLastName().getValue();
                            if (lastNameValue1 != null) {
                                String emailValue = (String) viewModel2.getEmail().getValue();
                                if (emailValue != null) {
                                    user.put("firstName", firstNameValue3);
                                    user.put("lastName", lastNameValue1);
                                    user.put("email", emailValue);
                                    // The birthday is written only when it is required and set; a
                                    // null date leaves that field unwritten.
                                    if (saveBirthday) {
                                        String fieldName1 = "birthday";
                                        Date birthday = (Date) viewModel2.getBirthday().getValue();
                                        if (birthday != null) {
                                            user.put(fieldName1, birthday);
                                        }
                                    }
                                    Object regionValue1 = viewModel2.getPhoneCode().getValue();
                                    Object phoneNumberValue = viewModel2.getPhone().getValue();
                                    StringBuilder stringBuilder1 = new StringBuilder();
                                    // Built from the view model's current phone code and number,
                                    // in the same "+", code, national-number shape that passed
                                    // validation.
                                    StringBuilder append = stringBuilder1.append('+').append(regionValue1);
                                    String fullPhone1 = append.append(phoneNumberValue).toString();
                                    user.put("phone", fullPhone1);
                                    // The submit runs as a coroutine on the view model's scope
                                    // with default start, so the click returns at once and the
                                    // work is cancelled if the view model is cleared.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountFormSubmitter(viewModel2, user, null, 1));
                                }
                            }
                        }
                    } else {
                        viewModel2.handleMissingUser();
                    }
                } else {
                    fragment.updateErrorBannerVisibility();
                }
                return;
            case 1:
                // Marks the user data as loaded before the hint request starts.
                fragment.setUserDataLoaded(true);
                Dispatcher2 hintHelper = fragment.phoneFormatter;
                // phoneFormatter must be set before this tap or this throws
                // UninitializedPropertyAccessException.
                if (hintHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneFormatter");
                    throw null;
                }
                int launcherFlag = 12;
                DispatchTask3 dispatchTask = new DispatchTask3(fragment, launcherFlag);
                // The hint request gets the fragment's result launcher and a DispatchTask3 built
                // for the fragment with code 12.
                hintHelper.requestPhoneNumberHint(fragment.getResultLauncher(), dispatchTask);
                return;
            case 2:
                String photoDelete = fragment.getString(R.string.photo_delete);
                String photoTakeNew = fragment.getString(R.string.photo_take_new);
                String photoSelectFromGallery = fragment.getString(R.string.photo_select_from_gallery);
                // The order matters: AlertDialog passes the tapped row's index to
                // DialogClickHandler, so 0 is delete, 1 is take new and 2 is select from gallery.
                CharSequence[] options = new CharSequence[]{photoDelete, photoTakeNew, photoSelectFromGallery};
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                builder.setTitle(fragment.getString(R.string.change_photo));
                DialogClickHandler clickListener = new DialogClickHandler(fragment, 16);
                builder.setItems(options, clickListener);
                // Cancel has no listener, so the tap only dismisses the dialog.
                builder.setNegativeButton(R.string.button_cancel, null);
                builder.show();
                return;
            default:
                CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
                long nowMillis = MaterialDatePicker.todayInUtcMilliseconds();
                // The validator blocks days after today.
                DateValidatorPointBackward validator = DateValidatorPointBackward.before(nowMillis);
                constraintsBuilder.setValidator(validator);
                CalendarConstraints constraints = constraintsBuilder.build();
                MaterialDatePicker.Builder pickerBuilder = MaterialDatePicker.Builder.datePicker();
                String datePickerTitle = fragment.getString(R.string.select_date);
                pickerBuilder.setTitleText(datePickerTitle);
                // Input mode 0 opens the calendar view rather than text entry.
                pickerBuilder.setInputMode(0);
                // The picker opens with today preselected.
                pickerBuilder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());
                pickerBuilder.setCalendarConstraints(constraints);
                MaterialDatePicker datePicker = pickerBuilder.build();
                String tag = "DATE_PICKER";
                datePicker.show(fragment.getParentFragmentManager(), tag);
                MissingDataCallback reference = new MissingDataCallback(fragment, 1);
                // The listener is attached after show, and the confirmed selection reaches
                // MissingDataCallback's invoke.
                datePicker.addOnPositiveButtonClickListener(reference::invoke);
                return;
        }
    }
}
