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

/**
 * Click handler shared by the missing data form. The action picks the behaviour: validate and save
 * (0), phone number hint (1), photo options (2) or the birthday date picker (any other code).
 */
public final class MissingDataClickListener implements View.OnClickListener {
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
                PhoneNumberParser parser = viewModel.parser;
                StringStateValue phoneField = viewModel.phoneField;
                String phone = (String) phoneField.d();
                String regionCodeValue = viewModel.regionCode;
                String region = regionCodeValue == null ? null : regionCodeValue;
                // If the typed phone parses, the region field and national number are rewritten
                // from the parse and any earlier phone error is dropped. An unparsable number
                // leaves the fields as typed.
                ParsedPhone parsed = parser.parse(phone, region);
                AdminDataError2 item = AdminDataError2.PHONE_NUMBER_ERROR;
                if (parsed != null) {
                    String regionCode = parsed.regionCode;
                    String countryCode = parsed.countryCode;
                    viewModel.regionCode = countryCode;
                    StringStateValue regionField = viewModel.regionField;
                    Object regionValue = regionField.d();
                    // The region field is written only when it differs, avoiding a needless state
                    // update.
                    if (!regionCode.equals(regionValue)) {
                        regionField.i(regionCode);
                    }
                    String nationalNumber = parsed.nationalNumber;
                    phoneField.i(nationalNumber);
                    viewModel.errors.remove(item);
                }
                // The country picker is synced only on a successful parse.
                if (parsed != null) {
                    fragment.setCountryFromCodes(parsed.countryCode, parsed.regionCode);
                }
                MissingDataViewModel vm2 = fragment.getViewModel();
                StringStateValue regionField2 = vm2.regionField;
                StringStateValue phoneField2 = vm2.phoneField;
                boolean bDateRequired = fragment.birthdayRequired;
                PhoneNumberParser parser1 = vm2.parser;
                String phone1 = (String) phoneField2.d();
                String regionCodeValue1 = vm2.regionCode;
                String region1 = regionCodeValue1 == null ? null : regionCodeValue1;
                // Parsing runs again on the values just written back, so the checks below see the
                // normalised fields.
                ParsedPhone parsed1 = parser1.parse(phone1, region1);
                if (parsed1 != null) {
                    String regionCode1 = parsed1.regionCode;
                    String countryCode1 = parsed1.countryCode;
                    vm2.regionCode = countryCode1;
                    Object currentRegion = regionField2.d();
                    if (!regionCode1.equals(currentRegion)) {
                        regionField2.i(regionCode1);
                    }
                    String nationalNumber1 = parsed1.nationalNumber;
                    phoneField2.i(nationalNumber1);
                    vm2.errors.remove(item);
                }
                // The error list is replaced here, so every check below adds to a fresh list and
                // the earlier removal has no lasting effect.
                vm2.errors = new ArrayList<>();
                String firstName = (String) vm2.nameField.d();
                if (!vm2.repository.isValidName(firstName)) {
                    AdminDataError2 e2 = AdminDataError2.FIRST_NAME_ERROR;
                    vm2.errors.add(e2);
                }
                String firstNameValue = (String) vm2.emailField.d();
                if (!vm2.repository.isValidName(firstNameValue)) {
                    AdminDataError2 e3 = AdminDataError2.LAST_NAME_ERROR;
                    vm2.errors.add(e3);
                }
                Object firstNameValue1 = regionField2.d();
                Object lastNameValue = phoneField2.d();
                StringBuilder stringBuilder = new StringBuilder();
                // The full number is '+', then the region field, then the national number. For
                // example, "56" and "912345678" give "+56912345678".
                String fullPhone = stringBuilder.append('+').append(firstNameValue1).append(lastNameValue).toString();
                String regionCodeValue2 = vm2.regionCode;
                if (regionCodeValue2 == null) {
                    Intrinsics.fail("phoneRegionCode");
                    throw null;
                }
                if (!vm2.repository.isValidPhone(fullPhone, regionCodeValue2)) {
                    AdminDataError2 e4 = AdminDataError2.PHONE_NUMBER_ERROR;
                    vm2.errors.add(e4);
                }
                Object date = vm2.birthdayField.d();
                // A missing date is an error only when the fragment requires a birthday.
                if (date == null && bDateRequired) {
                    AdminDataError2 e5 = AdminDataError2.BIRTHDAY_ERROR;
                    vm2.errors.add(e5);
                }
                String firstNameValue2 = (String) vm2.confirmField.d();
                if (!vm2.repository.isValidEmail(firstNameValue2)) {
                    AdminDataError2 e6 = AdminDataError2.EMAIL_FORMAT_ERROR;
                    vm2.errors.add(e6);
                }
                MissingDataBinding binding = fragment.binding;
                TextInputLayout firstLayout = binding.firstNameLayout;
                AdminDataError2 firstNameError = AdminDataError2.FIRST_NAME_ERROR;
                MissingDataFragment.updateFieldError(fragment, firstLayout, firstNameError);
                MissingDataBinding binding2 = fragment.binding;
                TextInputLayout lastLayout = binding2.lastNameLayout;
                AdminDataError2 lastNameError = AdminDataError2.LAST_NAME_ERROR;
                MissingDataFragment.updateFieldError(fragment, lastLayout, lastNameError);
                MissingDataBinding bindingPhone = fragment.binding;
                TextInputLayout phoneLayout = bindingPhone.phoneLayout;
                AdminDataError2 phoneNumberError = AdminDataError2.PHONE_NUMBER_ERROR;
                MissingDataFragment.updateFieldError(fragment, phoneLayout, phoneNumberError);
                // Only the error case is applied to the birthday layout. A valid birthday leaves
                // the layout untouched here.
                if (fragment.birthdayRequired) {
                    MissingDataBinding binding3 = fragment.binding;
                    TextInputLayout birthdayLayout = binding3.birthdayLayout;
                    AdminDataError2 birthdayError = AdminDataError2.BIRTHDAY_ERROR;
                    if (fragment.getViewModel().errors.contains(birthdayError)) {
                        if (fragment.colorProvider == null) {
                            Intrinsics.fail("colorProvider");
                            throw null;
                        }
                        Context context = fragment.requireContext();
                        boolean z = false;
                        ColorProviderKt.applyErrorState(context, birthdayLayout, z);
                    }
                }
                MissingDataBinding binding4 = fragment.binding;
                TextInputLayout emailLayout = binding4.emailLayout;
                AdminDataError2 emailError = AdminDataError2.EMAIL_FORMAT_ERROR;
                MissingDataFragment.updateFieldError(fragment, emailLayout, emailError);
                MissingDataViewModel viewModel1 = fragment.getViewModel();
                // The save runs only with no errors. Otherwise only the banner visibility is
                // refreshed.
                if (viewModel1.errors.isEmpty()) {
                    MissingDataViewModel viewModel2 = fragment.getViewModel();
                    boolean saveBirthday = fragment.birthdayRequired;
                    ParseUser user = ParseUser.getCurrentUser();
                    // Without a current user nothing is written and onNoCurrentUser takes over. A
                    // null name, last name or email skips the save without any message.
                    if (user != null) {
                        String firstNameValue3 = (String) viewModel2.nameField.d();
                        if (firstNameValue3 != null) {
                            String lastNameValue1 = (String) viewModel2.emailField.d();
                            if (lastNameValue1 != null) {
                                String emailValue = (String) viewModel2.confirmField.d();
                                if (emailValue != null) {
                                    user.put("firstName", firstNameValue3);
                                    user.put("lastName", lastNameValue1);
                                    user.put("email", emailValue);
                                    if (saveBirthday) {
                                        String fieldName1 = "birthday";
                                        Date birthday = (Date) viewModel2.birthdayField.d();
                                        // A null birthday is not written, so any stored value
                                        // stays as it is.
                                        if (birthday != null) {
                                            user.put(fieldName1, birthday);
                                        }
                                    }
                                    Object regionValue1 = viewModel2.regionField.d();
                                    Object phoneNumberValue = viewModel2.phoneField.d();
                                    StringBuilder stringBuilder1 = new StringBuilder();
                                    StringBuilder append = stringBuilder1.append('+').append(regionValue1);
                                    String fullPhone1 = append.append(phoneNumberValue).toString();
                                    // The phone is stored in the same '+', region, national form
                                    // that was validated above.
                                    user.put("phone", fullPhone1);
                                    // The write is handed to a coroutine in the view model scope,
                                    // so it is cancelled when the view model is cleared.
                                    BuildersKt.launch$default(ViewModelScopes.getViewModelScope(viewModel2), null, null, new AccountFormSubmitter(viewModel2, user, null, 1), 3);
                                }
                            }
                        }
                    } else {
                        viewModel2.onNoCurrentUser();
                    }
                } else {
                    fragment.updateErrorBannerVisibility();
                }
                return;
            case 1:
                // Set before the hint request starts, regardless of what the hint returns.
                fragment.submitted = true;
                PhoneNumberHintHelper hintHelper = fragment.phoneFormatter;
                if (hintHelper == null) {
                    Intrinsics.fail("phoneNumberHintHelper");
                    throw null;
                }
                int launcherFlag = 12;
                DispatchTask3 dispatchTask = new DispatchTask3(fragment, launcherFlag);
                hintHelper.requestPhoneNumberHint(fragment.phoneNumberHintLauncher, dispatchTask);
                return;
            case 2:
                // Item indices follow this array order: 0 delete, 1 take new, 2 select from
                // gallery.
                String photoDelete = fragment.getString(R.string.photo_delete);
                String photoTakeNew = fragment.getString(R.string.photo_take_new);
                String photoSelectFromGallery = fragment.getString(R.string.photo_select_from_gallery);
                CharSequence[] options = new CharSequence[]{photoDelete, photoTakeNew, photoSelectFromGallery};
                AlertDialog2 builder = new AlertDialog2(fragment.requireContext());
                builder.setTitle(fragment.getString(R.string.change_photo));
                DialogClickHandler clickListener = new DialogClickHandler(fragment, 16);
                builder.setItems(options, clickListener);
                DialogButtonClickListener negativeListener = new DialogButtonClickListener(14);
                builder.setNegativeButton(R.string.button_cancel, negativeListener);
                builder.show();
                return;
            default:
                com.google.android.material.datepicker.b constraintsBuilder = new com.google.android.material.datepicker.b();
                long nowMillis = TimeSource.now().getTimeInMillis();
                // The validator rejects dates after the current time, because a birthday cannot
                // lie in the future.
                DateValidatorPointBackward validator = new DateValidatorPointBackward(nowMillis);
                constraintsBuilder.e = validator;
                CalendarConstraints constraints = constraintsBuilder.a();
                com.google.android.material.datepicker.k pickerBuilder = com.google.android.material.datepicker.k.b();
                String datePickerTitle = fragment.getString(R.string.select_date);
                pickerBuilder.d = datePickerTitle;
                pickerBuilder.c = 0;
                pickerBuilder.f = 0;
                pickerBuilder.e = TimeSource.now().getTimeInMillis();
                pickerBuilder.b = constraints;
                MaterialDatePicker datePicker = pickerBuilder.a();
                String tag = "DATE_PICKER";
                datePicker.r(fragment.getParentFragmentManager(), tag);
                MissingDataCallback reference = new MissingDataCallback(fragment, 1);
                DatePickerCallbackWrapper wrapper = new DatePickerCallbackWrapper(reference, 3);
                datePicker.F.add(wrapper);
                return;
        }
    }
}
