/*
 * Handles taps on the admin data screen, and the action code fixed at construction picks what a
 * tap does. Code 0 resets the form state's error list and checks the first name, last name, full
 * phone and email values through the repository. It then refreshes each field's layout and, on any
 * error, shows the banner and stops. With no errors it copies the four values onto the current
 * Parse user, saves in the background, records the "admin" step in the session store and navigates
 * to the main view. Every other code only refreshes the error banner.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseUser;
import com.obvivel.momo.R;
import com.obvivel.momo.linkwatch.ui.fragments.AdminDataFragment;

import java.util.ArrayList;
import java.util.Objects;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class AdminDataClickListener implements View.OnClickListener {
    /**
     * Set by whoever creates the listener: 0 runs validate-and-save, and any other value only
     * refreshes the error banner.
     */
    public final int action;

    public final AdminDataFragment fragment;

    public AdminDataClickListener(AdminDataFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AdminDataFragment fragment = this.fragment;
        switch (action) {
            case 0:
                AdminFormState state = fragment.getFormState();
                // A fresh list on each tap, so errors from an earlier tap can't keep the banner up
                // after the user corrects the fields.
                state.errors = new ArrayList<>();
                CountryRepository repository = state.repository;
                String name = (String) state.nameField.getValue();
                if (!repository.isValidName(name)) {
                    AdminDataError2 item = AdminDataError2.FIRST_NAME_ERROR;
                    state.errors.add(item);
                }
                // The emailField value is checked as a name, tagged LAST_NAME_ERROR on failure,
                // and later saved under "lastName".
                String email = (String) state.emailField.getValue();
                if (!repository.isValidName(email)) {
                    AdminDataError2 item = AdminDataError2.LAST_NAME_ERROR;
                    state.errors.add(item);
                }
                String fullPhone = state.getFullPhoneNumber();
                String regionCode = state.regionCode;
                CharSequence routeToCheck = null;
                // A null region code throws UninitializedPropertyAccessException here, so the
                // region must be set before this tap; the throw null after it is never reached.
                if (regionCode == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneRegionCode");
                    throw null;
                }
                if (!repository.isValidPhone(fullPhone, regionCode)) {
                    AdminDataError2 item = AdminDataError2.PHONE_NUMBER_ERROR;
                    state.errors.add(item);
                }
                // The confirmField value is the one checked as an email and saved under "email".
                String confirm = (String) state.confirmField.getValue();
                if (!repository.isValidEmail(confirm)) {
                    AdminDataError2 item = AdminDataError2.EMAIL_FORMAT_ERROR;
                    state.errors.add(item);
                }
                new ArrayList();
                ActivitySettingsButtonBinding bindingHolder = fragment.binding;
                if (bindingHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AdminDataBinding binding = (AdminDataBinding) bindingHolder.binding;
                // The layouts are refreshed only after all four checks have filled the list, so
                // each field is matched against the complete set of this tap's errors.
                AdminDataError2 item = AdminDataError2.FIRST_NAME_ERROR;
                TextInputLayout layout = binding.firstNameLayout;
                AdminDataFragment.updateFieldError(fragment, layout, item);
                ActivitySettingsButtonBinding bindingHolder1 = fragment.binding;
                if (bindingHolder1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AdminDataBinding binding1 = (AdminDataBinding) bindingHolder1.binding;
                AdminDataError2 item1 = AdminDataError2.LAST_NAME_ERROR;
                TextInputLayout layout1 = binding1.lastNameLayout;
                AdminDataFragment.updateFieldError(fragment, layout1, item1);
                ActivitySettingsButtonBinding bindingHolder2 = fragment.binding;
                if (bindingHolder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AdminDataBinding binding2 = (AdminDataBinding) bindingHolder2.binding;
                AdminDataError2 item2 = AdminDataError2.PHONE_NUMBER_ERROR;
                TextInputLayout layout2 = binding2.phoneLayout;
                AdminDataFragment.updateFieldError(fragment, layout2, item2);
                ActivitySettingsButtonBinding bindingHolder3 = fragment.binding;
                if (bindingHolder3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AdminDataBinding binding3 = (AdminDataBinding) bindingHolder3.binding;
                AdminDataError2 item3 = AdminDataError2.EMAIL_FORMAT_ERROR;
                TextInputLayout layout3 = binding3.emailLayout;
                AdminDataFragment.updateFieldError(fragment, layout3, item3);
                AdminFormState state2 = fragment.getFormState();
                // Any error shows the banner and returns before the Parse user is touched, so
                // nothing is saved and no navigation happens.
                if (!state2.errors.isEmpty()) {
                    ActivitySettingsButtonBinding bindingHolder4 = fragment.binding;
                    if (bindingHolder4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AdminDataBinding binding4 = (AdminDataBinding) bindingHolder4.binding;
                    View banner = binding4.errorBanner;
                    banner.setVisibility(View.VISIBLE);
                    return;
                }
                ParseUser currentUser = ParseUser.getCurrentUser();
                Object d1 = fragment.getFormState().nameField.getValue();
                currentUser.put("firstName", d1);
                Object d2 = fragment.getFormState().emailField.getValue();
                currentUser.put("lastName", d2);
                Object d3 = fragment.getFormState().confirmField.getValue();
                currentUser.put("email", d3);
                String fullPhone1 = fragment.getFormState().getFullPhoneNumber();
                currentUser.put("phone", fullPhone1);
                // The save runs asynchronously and SaveErrorLogger receives its outcome; the step
                // is recorded and navigation happens without waiting for it.
                currentUser.saveInBackground(new SaveErrorLogger(0));
                ((SessionStore) fragment.sessionStoreDelegate.getValue()).addCompletedStep("admin");
                Bundle b = BundleKt.bundleOf();
                NavController navController = NavHostFragment.findNavController(fragment);
                NavDestination currentDestination = navController.getCurrentDestination();
                // NavController.navigate throws if the action can't be reached from the current
                // destination, so the action is looked up first. For example, a repeat tap after
                // this screen was already left takes the logging branch instead.
                if ((currentDestination != null ? currentDestination.getAction(R.id.action_adminDataFragment_to_mainViewFragment) : null) != null) {
                    navController.navigate(R.id.action_adminDataFragment_to_mainViewFragment, b, null);
                } else {
                    Timber.Forest logger = Timber.Forest;
                    NavDestination currentDestination1 = navController.getCurrentDestination();
                    Objects.toString(currentDestination1 != null ? currentDestination1.getRoute() : routeToCheck);
                    Object[] objArray = new Object[0];
                    logger.getClass();
                    Timber.d((String) null, objArray);
                }
                return;
            // Code 1 and every other code do the same thing.
            case 1:
                fragment.updateErrorBanner();
                return;
            default:
                fragment.updateErrorBanner();
                return;
        }
    }
}
