/*
 * Handles clicks on the SIM request form, with mode picking the action: 0 opens the place
 * autocomplete screen, 1 validates the form and submits it, and any other value dismisses the
 * fragment. To submit, the handler first clears every field error and hides the form-wide error
 * view. It then reads and normalizes all inputs from the fragment's binding and checks each field
 * independently, so every problem is flagged in one pass. Only a fully valid form becomes a
 * Payload. Its values, together with the current user, the selected campaign and a country, are
 * handed to SubmitSimRequestTask, launched in the view model's scope on its IO dispatcher.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import com.google.android.libraries.places.internal.zznv;
import com.google.android.libraries.places.internal.zzoj;
import com.google.android.libraries.places.internal.zzok;
import com.google.android.libraries.places.internal.zzpt;
import com.google.android.libraries.places.widget.PlaceAutocompleteActivity;
import com.parse.ParseUser;
import com.obvivel.momo.R;
import com.obvivel.momo.sim.model.MnoProvider;
import com.obvivel.momo.sim.model.SimDiscountCampaign;
import com.obvivel.momo.sim.ui.fragments.forms.RequestSimFormFragment;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;

/**
 * The action is chosen per instance by mode rather than by the clicked view; onClick never reads
 * its View argument.
 */
public final class RequestSimFormClickListener implements View.OnClickListener {
    /**
     * Read on every click: 0 opens autocomplete, 1 submits, and every other value dismisses, so an
     * unexpected mode closes the fragment instead of failing.
     */
    public final int mode;

    /**
     * Views, the view model, the result launcher and the context are all reached through this
     * fragment at click time, not captured when the listener is built.
     */
    public final RequestSimFormFragment fragment;

    public RequestSimFormClickListener(RequestSimFormFragment requestSimFormFragment, int mode) {
        this.mode = mode;
        this.fragment = requestSimFormFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        RequestSimFormFragment requestSimFormFragment = this.fragment;
        switch (mode) {
            case 0:
                zzpt autocompleteMode = zzpt.PABLO;
                zzoj optionsBuilder = zzok.y();
                // requireContext throws IllegalStateException when the fragment has no context, so
                // this branch needs an attached fragment.
                Context context = requestSimFormFragment.requireContext();
                Intent intent;
                // Only the Intent construction and the options extra are inside the try. An Error
                // or RuntimeException there is passed to zznv.b and then rethrown unchanged, so
                // nothing is launched.
                try {
                    intent = new Intent(context, PlaceAutocompleteActivity.class);
                    intent.putExtra("places/AutocompleteOptions", optionsBuilder.f());
                } catch (Error e) {
                    zznv.b(e);
                    throw e;
                } catch (RuntimeException e) {
                    zznv.b(e);
                    throw e;
                }
                // The activity's result is delivered to the fragment's resultLauncher callback,
                // not to this listener.
                requestSimFormFragment.resultLauncher.launch(intent);
                return;
            case 1:
                // Every binding read in this branch throws UninitializedPropertyAccessException if
                // the fragment's binding is null; the throw null after each such call is never
                // reached.
                RequestSimFormBinding requestSimFormBinding = requestSimFormFragment.binding;
                if (requestSimFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 8 is View.GONE. The form-wide error view is hidden and each field error is
                // cleared before validating, so errors from an earlier attempt never remain on
                // fields that are now correct.
                requestSimFormBinding.formErrorView.setVisibility(8);
                RequestSimFormBinding requestSimFormBinding2 = requestSimFormFragment.binding;
                if (requestSimFormBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                requestSimFormBinding2.firstNameLayout.setError(null);
                RequestSimFormBinding requestSimFormBinding3 = requestSimFormFragment.binding;
                if (requestSimFormBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                requestSimFormBinding3.lastNameLayout.setError(null);
                RequestSimFormBinding requestSimFormBinding4 = requestSimFormFragment.binding;
                if (requestSimFormBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                requestSimFormBinding4.phoneLayout.setError(null);
                RequestSimFormBinding requestSimFormBinding5 = requestSimFormFragment.binding;
                if (requestSimFormBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                requestSimFormBinding5.emailLayout.setError(null);
                RequestSimFormBinding requestSimFormBinding6 = requestSimFormFragment.binding;
                if (requestSimFormBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                requestSimFormBinding6.personalIdLayout.setError(null);
                RequestSimFormBinding requestSimFormBinding7 = requestSimFormFragment.binding;
                if (requestSimFormBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                requestSimFormBinding7.addressLayout.setError(null);
                RequestSimFormBinding requestSimFormBinding8 = requestSimFormFragment.binding;
                if (requestSimFormBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                requestSimFormBinding8.cityLayout.setError(null);
                RequestSimFormBinding requestSimFormBinding9 = requestSimFormFragment.binding;
                if (requestSimFormBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                requestSimFormBinding9.stateLayout.setError(null);
                RequestSimFormBinding requestSimFormBinding10 = requestSimFormFragment.binding;
                if (requestSimFormBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                requestSimFormBinding10.postalCodeLayout.setError(null);
                RequestSimFormBinding requestSimFormBinding11 = requestSimFormFragment.binding;
                if (requestSimFormBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text = requestSimFormBinding11.firstNameInput.getText();
                // Each text field is trimmed and a null Editable becomes an empty string, so the
                // blank checks below treat missing and whitespace-only input alike.
                String firstName = text != null ? StringsKt.trim((CharSequence) text.toString()).toString() : "";
                RequestSimFormBinding requestSimFormBinding12 = requestSimFormFragment.binding;
                if (requestSimFormBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text2 = requestSimFormBinding12.lastNameInput.getText();
                String lastName = text2 != null ? StringsKt.trim((CharSequence) text2.toString()).toString() : "";
                RequestSimFormBinding requestSimFormBinding13 = requestSimFormFragment.binding;
                if (requestSimFormBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text3 = requestSimFormBinding13.phoneInput.getText();
                // phoneText is kept apart from the merged number so that the required check below
                // tests only what was typed, not the picker's country code.
                String phoneText = text3 != null ? StringsKt.trim((CharSequence) text3.toString()).toString() : "";
                RequestSimFormBinding requestSimFormBinding14 = requestSimFormFragment.binding;
                if (requestSimFormBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The picker's code with its plus sign is joined to the typed number; for example
                // +56 and 9 1234 5678 become +569 1234 5678 before the spaces are removed.
                String phoneNumber = requestSimFormBinding14.countryCodePicker.getSelectedCountryCodeWithPlus() + phoneText;
                // drop every whitespace character from the full phone number
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < phoneNumber.length(); i++) {
                    char charAt = phoneNumber.charAt(i);
                    if (!CharsKt.isWhitespace(charAt)) {
                        sb.append(charAt);
                    }
                }
                // Continuing the example, phone is +56912345678. This merged value goes into the
                // payload, while validation below uses phoneText and the picker.
                String phone = sb.toString();
                RequestSimFormBinding requestSimFormBinding15 = requestSimFormFragment.binding;
                if (requestSimFormBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text4 = requestSimFormBinding15.emailInput.getText();
                // Email is trimmed and then lowercased with locale-independent rules; missing
                // text becomes "".
                String email = text4 != null ? StringsKt.trim((CharSequence) text4.toString()).toString() : null;
                if (email != null) {
                    email = email.toLowerCase(Locale.ROOT);
                } else {
                    email = "";
                }
                RequestSimFormBinding requestSimFormBinding16 = requestSimFormFragment.binding;
                if (requestSimFormBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text5 = requestSimFormBinding16.personalIdInput.getText();
                String personalId = text5 != null ? StringsKt.trim((CharSequence) text5.toString()).toString() : "";
                RequestSimFormBinding requestSimFormBinding17 = requestSimFormFragment.binding;
                if (requestSimFormBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text6 = requestSimFormBinding17.addressInput.getText();
                String address = text6 != null ? StringsKt.trim((CharSequence) text6.toString()).toString() : "";
                RequestSimFormBinding requestSimFormBinding18 = requestSimFormFragment.binding;
                if (requestSimFormBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text7 = requestSimFormBinding18.addressDetailInput.getText();
                // The second address line keeps null for a missing Editable instead of an empty
                // string.
                String addressDetail = text7 != null ? StringsKt.trim((CharSequence) text7.toString()).toString() : null;
                // A blank detail becomes null, so an empty or all-space second line is sent as no
                // value rather than as text. This field is never validated.
                String optionalAddress = addressDetail != null && !StringsKt.isBlank(addressDetail) ? addressDetail : null;
                RequestSimFormBinding requestSimFormBinding19 = requestSimFormFragment.binding;
                if (requestSimFormBinding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text8 = requestSimFormBinding19.cityInput.getText();
                String city = text8 != null ? StringsKt.trim((CharSequence) text8.toString()).toString() : "";
                RequestSimFormBinding requestSimFormBinding20 = requestSimFormFragment.binding;
                if (requestSimFormBinding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text9 = requestSimFormBinding20.stateInput.getText();
                String state = text9 != null ? StringsKt.trim((CharSequence) text9.toString()).toString() : "";
                RequestSimFormBinding requestSimFormBinding21 = requestSimFormFragment.binding;
                if (requestSimFormBinding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text10 = requestSimFormBinding21.postalCodeInput.getText();
                String postalCode = text10 != null ? StringsKt.trim((CharSequence) text10.toString()).toString() : "";
                // valid starts true and each failed check clears it without returning, so all
                // field errors are set during the same click.
                boolean valid = true;
                // First name, last name, address, city, state and postal code only need to be
                // non-blank, and all of them share the same required-field message.
                if (StringsKt.isBlank(firstName)) {
                    valid = false;
                    RequestSimFormBinding requestSimFormBinding22 = requestSimFormFragment.binding;
                    if (requestSimFormBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    requestSimFormBinding22.firstNameLayout.setError(requestSimFormFragment.getString(R.string.subscription_form_error_field_required));
                }
                // Here valid is cleared after the error is set, the reverse of the first-name
                // block; the order has no effect because nothing reads valid in between.
                if (StringsKt.isBlank(lastName)) {
                    RequestSimFormBinding requestSimFormBinding23 = requestSimFormFragment.binding;
                    if (requestSimFormBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    requestSimFormBinding23.lastNameLayout.setError(requestSimFormFragment.getString(R.string.subscription_form_error_field_required));
                    valid = false;
                }
                // The required check uses the typed text only. The format check asks the
                // country code picker, not the merged phone string, and
                // runs only when the field is non-blank, so a blank field shows just the required
                // error.
                if (StringsKt.isBlank(phoneText)) {
                    RequestSimFormBinding requestSimFormBinding24 = requestSimFormFragment.binding;
                    if (requestSimFormBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    requestSimFormBinding24.phoneLayout.setError(requestSimFormFragment.getString(R.string.subscription_form_error_field_required));
                    valid = false;
                } else {
                    RequestSimFormBinding requestSimFormBinding25 = requestSimFormFragment.binding;
                    if (requestSimFormBinding25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (!requestSimFormBinding25.countryCodePicker.isValidFullNumber()) {
                        RequestSimFormBinding requestSimFormBinding26 = requestSimFormFragment.binding;
                        if (requestSimFormBinding26 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A non-blank number that the picker rejects gets the phone-format message
                        // instead of the required message.
                        requestSimFormBinding26.phoneLayout.setError(requestSimFormFragment.getString(R.string.subscription_form_error_phone_number));
                        valid = false;
                    }
                }
                // Email fails when it is blank or when Patterns.EMAIL_ADDRESS does not match the
                // lowercased value. Both cases use one invalid-email message rather than the
                // required message.
                if (StringsKt.isBlank(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    RequestSimFormBinding requestSimFormBinding27 = requestSimFormFragment.binding;
                    if (requestSimFormBinding27 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    requestSimFormBinding27.emailLayout.setError(requestSimFormFragment.getString(R.string.subscription_form_error_invalid_email));
                    valid = false;
                }
                // The blank check runs first, so RutUtils.isValidRut only sees non-blank text. The
                // id is checked against the country of the device's default locale, not the phone
                // picker's country or the campaign's.
                if (StringsKt.isBlank(personalId) || !RutUtils.isValidRut(personalId, Locale.getDefault().getCountry())) {
                    RequestSimFormBinding requestSimFormBinding28 = requestSimFormFragment.binding;
                    if (requestSimFormBinding28 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    requestSimFormBinding28.personalIdLayout.setError(requestSimFormFragment.getString(R.string.subscription_form_error_invalid_personal_id));
                    valid = false;
                }
                if (StringsKt.isBlank(address)) {
                    RequestSimFormBinding requestSimFormBinding29 = requestSimFormFragment.binding;
                    if (requestSimFormBinding29 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    requestSimFormBinding29.addressLayout.setError(requestSimFormFragment.getString(R.string.subscription_form_error_field_required));
                    valid = false;
                }
                if (StringsKt.isBlank(city)) {
                    RequestSimFormBinding requestSimFormBinding30 = requestSimFormFragment.binding;
                    if (requestSimFormBinding30 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    requestSimFormBinding30.cityLayout.setError(requestSimFormFragment.getString(R.string.subscription_form_error_field_required));
                    valid = false;
                }
                if (StringsKt.isBlank(state)) {
                    RequestSimFormBinding requestSimFormBinding31 = requestSimFormFragment.binding;
                    if (requestSimFormBinding31 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    requestSimFormBinding31.stateLayout.setError(requestSimFormFragment.getString(R.string.subscription_form_error_field_required));
                    valid = false;
                }
                if (StringsKt.isBlank(postalCode)) {
                    RequestSimFormBinding requestSimFormBinding32 = requestSimFormFragment.binding;
                    if (requestSimFormBinding32 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    requestSimFormBinding32.postalCodeLayout.setError(requestSimFormFragment.getString(R.string.subscription_form_error_field_required));
                    valid = false;
                }
                // payload stays null whenever any check failed, and that null is the only signal
                // the next step uses.
                Payload payload = null;
                if (!valid) {
                    Timber.Forest.getClass();
                    Timber.w(null, new Object[0]);
                } else {
                    // First and last name are joined with one space and trimmed; for example Ana
                    // and Rojas give Ana Rojas.
                    String fullName = StringsKt.trim((CharSequence) firstName + " " + lastName).toString();
                    // Holds the lowercased email, the merged phone and the nullable second address
                    // line as normalized above. The task later receives these fields one by one.
                    payload = new Payload(fullName, personalId, email, phone, address, optionalAddress, state, city, postalCode);
                }
                if (payload == null) {
                    RequestSimFormBinding requestSimFormBinding33 = requestSimFormFragment.binding;
                    if (requestSimFormBinding33 != null) {
                        // 0 is View.VISIBLE. The form-wide error is shown alongside the field
                        // errors and nothing is submitted.
                        requestSimFormBinding33.formErrorView.setVisibility(0);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // The current user and the selected campaign both come from the view model at
                // click time.
                ChatSyncer viewModel = requestSimFormFragment.getViewModel();
                ParseUser user = viewModel.currentUser;
                // getValue reads the campaign once, so a later change to the selection does not
                // affect this submission.
                SimDiscountCampaign campaign = (SimDiscountCampaign) viewModel.selectedCampaign.getValue();
                // Both must be present to submit. If either is null, an error is logged, the form
                // stays as it is and no loading state is set.
                if (user != null && campaign != null) {
                    MnoProvider mnoProvider = campaign.getMnoProvider();
                    String country;
                    // fall back to a resolved country when the provider has none
                    if (mnoProvider == null || (country = mnoProvider.getCountry()) == null) {
                        country = CountryResolver.resolveCountry(requestSimFormFragment.requireContext());
                    }
                    // isLoading is set to true before the task is launched, so the loading state
                    // is in place before any work on the IO dispatcher starts.
                    viewModel.isLoading.setValue(Boolean.TRUE);
                    // The task runs in viewModelScope on ioDispatcher, so it is cancelled when the
                    // view model is cleared rather than when this fragment is dismissed. It
                    // receives the user, each payload field, the resolved country and the
                    // campaign.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.ioDispatcher, CoroutineStart.DEFAULT,
                            new SubmitSimRequestTask(viewModel, user, payload.fullName, payload.personalId, payload.email, payload.phone, payload.address, payload.optionalAddress, payload.state, payload.city, payload.postalCode, country, campaign, null));
                } else {
                    Timber.Forest.getClass();
                    Timber.e(null, new Object[0]);
                }
                return;
            default:
                // Any mode other than 0 and 1 closes the fragment without reading, validating or
                // submitting the form.
                requestSimFormFragment.dismiss();
                return;
        }
    }
}
