package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.obvivel.momologin.missingdata.MissingDataFragment;

import java.util.ArrayList;

/**
 * Handles the phone-number hint result and country changes for MissingDataFragment.
 */
public final class MissingDataListener implements ResultHandler, CountryCodePicker.OnCountryChangeListener {
    public final MissingDataFragment fragment;

    public MissingDataListener(MissingDataFragment missingDataFragment) {
        this.fragment = missingDataFragment;
    }

    @Override // unnamed.ResultHandler
    public void onPhoneHintResult(Object result) {
        String phoneNumberFromIntent;
        ActivityResult activityResult = (ActivityResult) result;
        int resultCode = activityResult.a;
        MissingDataFragment missingDataFragment = this.fragment;
        // -1 is Activity.RESULT_OK. A cancelled or failed hint skips parsing and only restores the
        // keyboard.
        if (resultCode == -1) {
            Dispatcher2 dispatcher2 = missingDataFragment.phoneNumberHintHelper;
            if (dispatcher2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("phoneNumberHintHelper");
                throw null;
            }
            Intent intent = activityResult.b;
            // Any failure reading the number is logged and treated as no number, and the parser
            // then receives null.
            try {
                Activity activity = (Activity) dispatcher2.activity;
                Object clientApi = PhoneHintClient.CLIENT_API;
                ArgChecks.checkNotNull(activity);
                new PhoneHintClient(activity, new MarkerKey());
                phoneNumberFromIntent = PhoneHintClient.getPhoneNumberFromIntent(intent);
            } catch (Exception e) {
                LoggerHolder.logger.getClass();
                Logger2.logError(new Object[0]);
                phoneNumberFromIntent = null;
            }
            ArrayList errors = missingDataFragment.getViewModel().errors;
            ValidationError validationError = ValidationError.PHONE_NUMBER_ERROR;
            // Read before parsing, because a successful parse removes PHONE_NUMBER_ERROR and the
            // list could then no longer tell whether an error was showing.
            boolean hadPhoneError = errors.contains(validationError);
            LoginViewModelState viewModel = missingDataFragment.getViewModel();
            ParsedPhone parsedPhone = viewModel.phoneParser.parse(phoneNumberFromIntent, viewModel.countryCode);
            if (parsedPhone != null) {
                String phone = parsedPhone.phone;
                String countryCode = parsedPhone.countryCode;
                viewModel.countryCode = countryCode;
                ObservableValue phoneState = viewModel.phoneState;
                // The phone is set only when it changes, so observers get no duplicate emission.
                if (!phone.equals(phoneState.getValue())) {
                    phoneState.setValue(phone);
                }
                viewModel.regionState.setValue(parsedPhone.region);
                viewModel.errors.remove(validationError);
            }
            // A null parse leaves the form, the country and the error display untouched.
            if (parsedPhone != null) {
                missingDataFragment.setCountryFromCodes(parsedPhone.countryCode, parsedPhone.phone);
                // The input state and error banner are refreshed only when a phone error was
                // showing before the parse.
                if (hadPhoneError) {
                    if (missingDataFragment.colorProvider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorProvider");
                        throw null;
                    }
                    Context context = missingDataFragment.requireContext();
                    MissingDataBinding missingDataBinding = missingDataFragment.binding;
                    TextInputLayout phoneInputLayout = missingDataBinding.phoneInputLayout;
                    ImageCompressor.applyInputState(context, phoneInputLayout, true);
                    missingDataFragment.updateErrorBannerVisibility();
                }
            }
        }
        // Runs for every result, including cancel.
        missingDataFragment.showKeyboardIfFocused();
    }

    @Override // com.hbb20.CountryCodePicker.OnCountryChangeListener
    public void onCountrySelected() {
        MissingDataFragment.syncSelectedCountry(this.fragment);
    }
}
