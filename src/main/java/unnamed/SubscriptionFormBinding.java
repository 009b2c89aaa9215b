/*
 * Holds typed references to the subscriber form's views: a scrolling root around one container,
 * the plan card, eleven text-input fields, the terms checkbox and two links, the continue button
 * and a progress bar. inflate builds the layout and hands its root to bind. bind finds all
 * eighteen required views by ID in a loop and stops at the first missing one, so the private
 * constructor only ever receives a full set of views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.obvivel.momo.R;

/** View binding of subscription_form_fragment (the subscriber form of a new SIM subscription). */
public final class SubscriptionFormBinding implements ViewBinding {
    public final ScrollView rootView;
    public final LinearLayout formContainer;
    /**
     * This is a nested binding for the included plan layout, not a single view.
     */
    public final SubscriptionPlanBinding planCard;
    public final TextInputLayout firstNameLayout;
    public final TextInputLayout lastNameLayout;
    public final TextInputLayout birthDateLayout;
    public final TextInputLayout documentNumberLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout addressLayout;
    public final TextInputLayout addressDetailLayout;
    public final TextInputLayout cityLayout;
    public final TextInputLayout stateLayout;
    public final TextInputLayout postalCodeLayout;
    public final CheckBox termsCheckbox;
    public final TextView termsLink;
    public final TextView privacyLink;
    public final MaterialButton continueButton;
    public final ProgressBar progressBar;

    /**
     * Being private, the constructor is reached only from bind, after every lookup has succeeded.
     */
    private SubscriptionFormBinding(ScrollView rootView, LinearLayout formContainer, SubscriptionPlanBinding planCard,
            TextInputLayout firstNameLayout, TextInputLayout lastNameLayout, TextInputLayout birthDateLayout,
            TextInputLayout documentNumberLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout,
            TextInputLayout addressLayout, TextInputLayout addressDetailLayout, TextInputLayout cityLayout,
            TextInputLayout stateLayout, TextInputLayout postalCodeLayout, CheckBox termsCheckbox, TextView termsLink,
            TextView privacyLink, MaterialButton continueButton, ProgressBar progressBar) {
        this.rootView = rootView;
        this.formContainer = formContainer;
        this.planCard = planCard;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.birthDateLayout = birthDateLayout;
        this.documentNumberLayout = documentNumberLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.addressDetailLayout = addressDetailLayout;
        this.cityLayout = cityLayout;
        this.stateLayout = stateLayout;
        this.postalCodeLayout = postalCodeLayout;
        this.termsCheckbox = termsCheckbox;
        this.termsLink = termsLink;
        this.privacyLink = privacyLink;
        this.continueButton = continueButton;
        this.progressBar = progressBar;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static SubscriptionFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the form's own ScrollView root rather than the parent, and
        // bind expects that root.
        View root = inflater.inflate(R.layout.subscription_form_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubscriptionFormBinding bind(View rootView) {
        // The position in this array fixes each view's index. views[i] is cast by position in the
        // constructor call below, so adding, removing or reordering an ID needs the same change
        // there. For example, continue_button is index 16 and is cast to MaterialButton.
        int[] ids = {R.id.form_container, R.id.plan_card, R.id.first_name_layout, R.id.last_name_layout,
                R.id.birth_date_layout, R.id.document_number_layout, R.id.email_layout, R.id.phone_layout,
                R.id.address_layout, R.id.address_detail_layout, R.id.city_layout, R.id.state_layout,
                R.id.postal_code_layout, R.id.terms_checkbox, R.id.terms_link, R.id.privacy_link,
                R.id.continue_button, R.id.progress_bar};
        // The array is filled in the same order as ids. No slot is still null once the loop
        // finishes.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing ID ends the loop and is reported by its resource name. Later IDs
            // are not checked.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast relies on the view type in the layout. A view with the right ID but another
        // class throws ClassCastException here, not in the loop.
        return new SubscriptionFormBinding((ScrollView) rootView, (LinearLayout) views[0],
                SubscriptionPlanBinding.bind(views[1]), (TextInputLayout) views[2], (TextInputLayout) views[3],
                (TextInputLayout) views[4], (TextInputLayout) views[5], (TextInputLayout) views[6],
                (TextInputLayout) views[7], (TextInputLayout) views[8], (TextInputLayout) views[9],
                (TextInputLayout) views[10], (TextInputLayout) views[11], (TextInputLayout) views[12],
                (CheckBox) views[13], (TextView) views[14], (TextView) views[15], (MaterialButton) views[16],
                (ProgressBar) views[17]);
    }
}
