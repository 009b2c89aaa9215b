/*
 * Handles two callbacks for the missing-data form: the result of the phone number hint screen and
 * a change in the country code picker. On a successful result it reads the chosen number, parses
 * it against the current country, writes national number, region and calling code into the view
 * model, and clears a phone error that was showing before. Whatever the result, it ends by showing
 * the phone keyboard.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.identity.Identity;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.obvivel.momologin.missingdata.MissingDataFragment;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import androidx.lifecycle.MutableLiveData;

public final class MissingDataListener implements ActivityResultCallback<ActivityResult>, CountryCodePicker.OnCountryChangeListener {
    /**
     * The form this listener updates; both callbacks work through it and its view model.
     */
    public final MissingDataFragment fragment;

    public MissingDataListener(MissingDataFragment missingDataFragment) {
        this.fragment = missingDataFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult result) {
        String phoneNumberFromIntent;
        ActivityResult activityResult = result;
        int resultCode = activityResult.getResultCode();
        MissingDataFragment missingDataFragment = this.fragment;
        // -1 is Activity.RESULT_OK; a cancelled or failed hint skips straight to showing the
        // keyboard.
        if (resultCode == -1) {
            Dispatcher2 dispatcher2 = missingDataFragment.phoneFormatter;
            if (dispatcher2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("phoneFormatter");
                throw null;
            }
            Intent intent = activityResult.getData();
            // The sign-in client needs an Activity, taken from the formatter's target; any failure
            // reading the number is logged and leaves the number null.
            try {
                Activity activity = (Activity) dispatcher2.target;
                phoneNumberFromIntent = Identity.getSignInClient(activity).getPhoneNumberFromIntent(intent);
            } catch (Exception e) {
                Timber.Forest.getClass();
                Timber.e(e, "Failed to read phone number from hint result");
                phoneNumberFromIntent = null;
            }
            ArrayList errors = missingDataFragment.getViewModel().getErrors();
            ValidationError validationError = ValidationError.PHONE_NUMBER_ERROR;
            // Read before parsing, because a successful parse removes the error below; this flag
            // decides whether the error styling must be cleared.
            boolean hadPhoneError = errors.contains(validationError);
            MissingDataViewModel viewModel = missingDataFragment.getViewModel();
            // The parse uses the country code currently held in the view model as its region; a
            // null result leaves the form and the error list unchanged.
            ParsedPhone parsedPhone = viewModel.getParser().parse(phoneNumberFromIntent, viewModel.getCountryNameCode());
            if (parsedPhone != null) {
                String phone = parsedPhone.nationalNumber;
                viewModel.setCountryNameCode(parsedPhone.regionCode);
                MutableLiveData phoneState = viewModel.getPhone();
                // LiveData notifies observers on every setValue, even with an equal value, so the
                // phone is written only when it changed.
                if (!phone.equals(phoneState.getValue())) {
                    phoneState.setValue(phone);
                }
                viewModel.getPhoneCode().setValue(parsedPhone.countryCode);
                viewModel.getErrors().remove(validationError);
            }
            if (parsedPhone != null) {
                // The picker is moved to the parsed country; input styling and error banner are
                // refreshed only if a phone error had been showing.
                missingDataFragment.setCountryFromCodes(parsedPhone.regionCode, parsedPhone.countryCode);
                if (hadPhoneError) {
                    if (missingDataFragment.colorProvider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorProvider");
                        throw null;
                    }
                    Context context = missingDataFragment.requireContext();
                    FragmentMissingDataBinding missingDataBinding = missingDataFragment.getBinding();
                    TextInputLayout phoneInputLayout = missingDataBinding.phoneNumberLayout;
                    ImageCompressor.applyInputState(context, phoneInputLayout, true);
                    missingDataFragment.updateErrorBannerVisibility();
                }
            }
        }
        // Runs after every result, including a cancelled one.
        missingDataFragment.showPhoneKeyboard();
    }

    @Override // com.hbb20.CountryCodePicker.OnCountryChangeListener
    public void onCountrySelected() {
        this.fragment.syncSelectedCountry();
    }
}
