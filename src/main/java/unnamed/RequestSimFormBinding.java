/*
 * Binds the request-SIM form: a LinearLayout root with a toolbar, a country code picker, a form
 * error text, a submit button, ten text inputs and ten text input layouts. bind looks up every
 * view by id below a given root, in a fixed order, and either builds the binding or throws, naming
 * the first id it could not find. The constructor also fills a second set of fields under older
 * names with the very same view objects, so both names reach one view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.obvivel.momo.R;

public final class RequestSimFormBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root it is given to LinearLayout, so a layout with
     * another root type fails there with a ClassCastException.
     */
    public final LinearLayout rootView;

    public final TextInputEditText address;

    public final TextInputEditText addressDetail;

    public final TextInputEditText city;

    public final CountryCodePicker countryCodePicker;

    public final TextInputEditText email;

    /**
     * A form-level message view, kept apart from the per-field errors, which are set on the til
     * layouts (the personal ID watcher clears one of them).
     */
    public final TextView formErrorView;

    public final TextInputEditText lastName;

    public final TextInputEditText name;

    public final TextInputEditText personalId;

    public final TextInputEditText phone;

    public final TextInputEditText postalCode;

    public final TextInputEditText state;

    public final MaterialButton submitButton;

    public final TextInputLayout tilAddress;

    public final TextInputLayout tilAddressDetail;

    public final TextInputLayout tilCity;

    public final TextInputLayout tilEmail;

    public final TextInputLayout tilLastName;

    public final TextInputLayout tilName;

    public final TextInputLayout tilPersonalId;

    public final TextInputLayout tilPhone;

    public final TextInputLayout tilPostalCode;

    public final TextInputLayout tilState;

    public final Toolbar toolbar;

    // The form's submit listener names the same fields by their older names: the input and its
    // layout of each field.
    public final TextInputEditText firstNameInput, lastNameInput, phoneInput, emailInput, personalIdInput,
            addressInput, addressDetailInput, cityInput, stateInput, postalCodeInput;
    /**
     * There are nine layouts against ten inputs: the address-detail field has an older-name input,
     * but its layout is reached only as tilAddressDetail.
     */
    public final TextInputLayout firstNameLayout, lastNameLayout, phoneLayout, emailLayout, personalIdLayout,
            addressLayout, cityLayout, stateLayout, postalCodeLayout;

    /**
     * Takes the views in alphabetical order of their ids, the order bind finds them in. Two
     * arguments of one type, such as name and lastName, can be swapped without a compile error, so
     * each argument must match its parameter name.
     */
    public RequestSimFormBinding(LinearLayout rootView, TextInputEditText address, TextInputEditText addressDetail, TextInputEditText city, CountryCodePicker countryCodePicker, TextInputEditText email, TextView formErrorView, TextInputEditText lastName, TextInputEditText name, TextInputEditText personalId, TextInputEditText phone, TextInputEditText postalCode, TextInputEditText state, MaterialButton submitButton, TextInputLayout tilAddress, TextInputLayout tilAddressDetail, TextInputLayout tilCity, TextInputLayout tilEmail, TextInputLayout tilLastName, TextInputLayout tilName, TextInputLayout tilPersonalId, TextInputLayout tilPhone, TextInputLayout tilPostalCode, TextInputLayout tilState, Toolbar toolbar) {
        this.rootView = rootView;
        this.address = address;
        this.addressDetail = addressDetail;
        this.city = city;
        this.countryCodePicker = countryCodePicker;
        this.email = email;
        this.formErrorView = formErrorView;
        this.lastName = lastName;
        this.name = name;
        this.personalId = personalId;
        this.phone = phone;
        this.postalCode = postalCode;
        this.state = state;
        this.submitButton = submitButton;
        this.tilAddress = tilAddress;
        this.tilAddressDetail = tilAddressDetail;
        this.tilCity = tilCity;
        this.tilEmail = tilEmail;
        this.tilLastName = tilLastName;
        this.tilName = tilName;
        this.tilPersonalId = tilPersonalId;
        this.tilPhone = tilPhone;
        this.tilPostalCode = tilPostalCode;
        this.tilState = tilState;
        this.toolbar = toolbar;
        // The aliases take the parameters themselves: firstNameInput and name are one EditText, so
        // text set through either shows on the same view. name becomes firstNameInput, the only
        // input alias whose word differs from its source.
        this.firstNameInput = name;
        this.lastNameInput = lastName;
        this.phoneInput = phone;
        this.emailInput = email;
        this.personalIdInput = personalId;
        this.addressInput = address;
        this.addressDetailInput = addressDetail;
        this.cityInput = city;
        this.stateInput = state;
        this.postalCodeInput = postalCode;
        // Likewise tilName becomes firstNameLayout; the other layouts keep their word and trade
        // the til prefix for a Layout suffix.
        this.firstNameLayout = tilName;
        this.lastNameLayout = tilLastName;
        this.phoneLayout = tilPhone;
        this.emailLayout = tilEmail;
        this.personalIdLayout = tilPersonalId;
        this.addressLayout = tilAddress;
        this.cityLayout = tilCity;
        this.stateLayout = tilState;
        this.postalCodeLayout = tilPostalCode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws a NullPointerException, rather than returning null, when any of the 24 views is
     * missing below the root.
     */
    public static RequestSimFormBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // The labeled block is a jump target: a failed lookup breaks out with id still holding
        // that view's id, skipping the return and reaching the throw. A full pass returns from
        // inside the block, so the code after it runs only on failure.
        missingId: {
            // id is set before each lookup, never after, so at a break it names the view that just
            // came back null.
            id = R.id.address;
            TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }
            id = R.id.address_detail;
            TextInputEditText addressDetail = ViewBindings.findChildViewById(rootView, id);
            if (addressDetail == null) {
                break missingId;
            }
            id = R.id.city;
            TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }
            // Example: with address, address detail and city present but the picker missing, bind
            // stops here with id = R.id.country_code_picker, and the email lookup never runs.
            id = R.id.country_code_picker;
            CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
            if (countryCodePicker == null) {
                break missingId;
            }
            id = R.id.email;
            TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }
            id = R.id.form_error_view;
            TextView formErrorView = ViewBindings.findChildViewById(rootView, id);
            if (formErrorView == null) {
                break missingId;
            }
            id = R.id.last_name;
            TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }
            // Lookups follow id order, not screen position: name comes after last_name, so with
            // both missing the error names last_name.
            id = R.id.name;
            TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.personal_id;
            TextInputEditText personalId = ViewBindings.findChildViewById(rootView, id);
            if (personalId == null) {
                break missingId;
            }
            id = R.id.phone;
            TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }
            id = R.id.postal_code;
            TextInputEditText postalCode = ViewBindings.findChildViewById(rootView, id);
            if (postalCode == null) {
                break missingId;
            }
            id = R.id.state;
            TextInputEditText state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }
            id = R.id.submit_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.til_address;
            TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
            if (tilAddress == null) {
                break missingId;
            }
            id = R.id.til_address_detail;
            TextInputLayout tilAddressDetail = ViewBindings.findChildViewById(rootView, id);
            if (tilAddressDetail == null) {
                break missingId;
            }
            id = R.id.til_city;
            TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
            if (tilCity == null) {
                break missingId;
            }
            id = R.id.til_email;
            TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }
            id = R.id.til_last_name;
            TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
            if (tilLastName == null) {
                break missingId;
            }
            id = R.id.til_name;
            TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
            if (tilName == null) {
                break missingId;
            }
            id = R.id.til_personal_id;
            TextInputLayout tilPersonalId = ViewBindings.findChildViewById(rootView, id);
            if (tilPersonalId == null) {
                break missingId;
            }
            id = R.id.til_phone;
            TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
            if (tilPhone == null) {
                break missingId;
            }
            id = R.id.til_postal_code;
            TextInputLayout tilPostalCode = ViewBindings.findChildViewById(rootView, id);
            if (tilPostalCode == null) {
                break missingId;
            }
            id = R.id.til_state;
            TextInputLayout tilState = ViewBindings.findChildViewById(rootView, id);
            if (tilState == null) {
                break missingId;
            }
            // The last lookup; reaching the constructor below means all 24 views were found.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Casts the given root itself, which bind never looks up by id.
            return new RequestSimFormBinding((LinearLayout) rootView, address, addressDetail, city, countryCodePicker, email, formErrorView, lastName, name, personalId, phone, postalCode, state, submitButton, tilAddress, tilAddressDetail, tilCity, tilEmail, tilLastName, tilName, tilPersonalId, tilPhone, tilPostalCode, tilState, toolbar);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
