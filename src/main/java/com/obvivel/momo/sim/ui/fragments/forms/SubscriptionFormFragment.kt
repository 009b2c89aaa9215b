/*
 * Collects a subscriber's personal details, prefills them from the signed-in ParseUser and any
 * saved SubscriptionsUserInfo, checks them and saves them on the IO dispatcher. The
 * activity-scoped SimSubscriptionViewModel drives the flow. submit posts an error, SAVING, SUCCESS
 * or ERROR event to subscriptionSource, and the observer set in onViewCreated passes every
 * non-DEFAULT event to SubscriptionFormCallback case 5. The country is fixed once per view and is
 * used both to fetch saved details and to save new ones. An address comes from the Places
 * autocomplete activity, whose pick is resolved to a full place by PlacesAutocomplete.
 */
package com.obvivel.momo.sim.ui.fragments.forms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.PlaceAutocompleteActivity
import com.google.android.material.textfield.TextInputLayout
import com.obvivel.momo.R
import com.obvivel.momo.sim.model.SubscriptionsUserInfo
import com.parse.ParseUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.CountryResolver
import unnamed.ObserverWrapper
import unnamed.PlacesAutocomplete
import unnamed.SimSubscriptionViewModel
import unnamed.SubscriptionFormBinding
import unnamed.SubscriptionFormCallback
import unnamed.SubscriptionFormClickListener
import unnamed.SubscriptionFormEvent
import unnamed.SubscriptionFormTextWatcher
import unnamed.SubscriptionHelper

/**
 * The subscriber form of a new SIM subscription: the subscriber's name, birth date, document, email,
 * phone and address (picked with Places), checked and saved as the user's SubscriptionsUserInfo for
 * the plan's country; then the payment step of the plan's provider follows (SubscriptionFormCallback).
 */
class SubscriptionFormFragment : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException, which
     * also applies to handleDateClick.
     */
    lateinit var binding: SubscriptionFormBinding

    /** The country of the plan's operator: the address parts and the saved details follow it. */
    lateinit var country: String

    /**
     * Scoped to the host activity, so the plan, country and form events outlive this fragment's
     * view.
     */
    val viewModel: SimSubscriptionViewModel by activityViewModels()

    /**
     * Registered as a field initializer because the result API requires registration before the
     * fragment is created; openAddressPicker launches it and the result returns here.
     */
    private val addressPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // A cancelled pick, or a result without data, leaves the form unchanged.
        if (result.resultCode != Activity.RESULT_OK || data == null) return@registerForActivityResult
        // Without a selected prediction there is nothing to fetch, so the form stays as it is.
        @Suppress("DEPRECATION")
        val prediction = data.getParcelableExtra<AutocompletePrediction>("places/selected_prediction") ?: return@registerForActivityResult
        // A missing session token is passed on as null.
        @Suppress("DEPRECATION")
        val token = data.getParcelableExtra<AutocompleteSessionToken>("places/session_token")
        // Only the ID, formatted address and address components are requested; the fetched place
        // goes to SubscriptionFormCallback case 0.
        PlacesAutocomplete.fetchPlace(this, prediction.placeId,
            listOf(Place.Field.ID, Place.Field.FORMATTED_ADDRESS, Place.Field.ADDRESS_COMPONENTS),
            token, SubscriptionFormCallback(this, 0), null, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SubscriptionFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first non-null value wins. For example, with simCountry null and a selected plan
        // whose operator has a country, that operator's country is used; with neither,
        // CountryResolver derives one from the context.
        country = viewModel.simCountry.value
            ?: viewModel.selectedPlan.value?.mnoProvider?.country
            ?: CountryResolver.resolve(requireContext())

        // The field and its end icon use listener cases 0 and 1; handleDateClick reuses case 0.
        binding.birthDateLayout.editText?.setOnClickListener(SubscriptionFormClickListener(this, 0))
        binding.birthDateLayout.setEndIconOnClickListener(SubscriptionFormClickListener(this, 1))
        binding.addressLayout.editText?.setOnClickListener { openAddressPicker() }
        binding.termsLink.setOnClickListener(SubscriptionFormClickListener(this, 2))
        binding.privacyLink.setOnClickListener(SubscriptionFormClickListener(this, 3))
        binding.formContainer.setOnClickListener(SubscriptionFormClickListener(this, 4))
        binding.continueButton.setOnClickListener { submit() }

        // Each watcher carries its own case number so it knows which field changed. Birth date,
        // address, address detail, city and state get no watcher.
        binding.documentNumberLayout.editText?.addTextChangedListener(SubscriptionFormTextWatcher(this, 0))
        binding.emailLayout.editText?.addTextChangedListener(SubscriptionFormTextWatcher(this, 1))
        binding.firstNameLayout.editText?.addTextChangedListener(SubscriptionFormTextWatcher(this, 2))
        binding.lastNameLayout.editText?.addTextChangedListener(SubscriptionFormTextWatcher(this, 3))
        binding.phoneLayout.editText?.addTextChangedListener(SubscriptionFormTextWatcher(this, 4))
        binding.postalCodeLayout.editText?.addTextChangedListener(SubscriptionFormTextWatcher(this, 5))

        viewModel.selectedPlan.observe(viewLifecycleOwner, ObserverWrapper(SubscriptionFormCallback(this, 4), 4))
        // A result of an earlier visit (the payment step already reached) must not move on again.
        viewModel.subscriptionSource.value = SubscriptionFormEvent.DEFAULT
        // The value was just reset to DEFAULT, so the value LiveData replays on observe is
        // filtered out below, and only later events reach case 5.
        val eventCallback = SubscriptionFormCallback(this, 5)
        viewModel.subscriptionSource.observe(viewLifecycleOwner, Observer { event ->
            if (event != SubscriptionFormEvent.DEFAULT) eventCallback.invoke(event)
        })

        // Without a signed-in user the prefill is skipped, but the listeners and observers above
        // stay active.
        val user = ParseUser.getCurrentUser() ?: return
        // The user is handed to case 2 synchronously, before the saved details are fetched.
        SubscriptionFormCallback(this, 2).invoke(user)
        viewLifecycleOwner.lifecycleScope.launch {
            // Any failure of the fetch becomes null, so a failed lookup leaves the form as it is.
            val info = withContext(Dispatchers.IO) { runCatching { SubscriptionHelper.fetchSubscriptionInfo(user, country) }.getOrNull() }
            // A result that arrives after the view left its window is dropped; case 3 is also the
            // path submit uses after a save.
            if (info != null && view.isAttachedToWindow) SubscriptionFormCallback(this@SubscriptionFormFragment, 3).invoke(info)
        }
    }

    private fun openAddressPicker() {
        addressPicker.launch(Intent(requireContext(), PlaceAutocompleteActivity::class.java))
    }

    /**
     * A missing EditText or missing text yields an empty string, and trimming means a field
     * holding only spaces counts as empty in submit.
     */
    private fun text(layout: TextInputLayout): String = layout.editText?.text?.toString()?.trim().orEmpty()

    private fun setText(layout: TextInputLayout, value: String?) {
        // Blank values are ignored and filled fields are never overwritten. For example, a typed
        // first name survives a later load, while an empty phone field is filled.
        if (!value.isNullOrBlank() && text(layout).isEmpty()) layout.editText?.setText(value)
    }

    /** Fills the empty name and email fields from the signed-in user. */
    fun onUserLoaded(user: ParseUser) {
        // A missing key gives null, which setText skips.
        setText(binding.firstNameLayout, user.getString("firstName"))
        setText(binding.lastNameLayout, user.getString("lastName"))
        setText(binding.emailLayout, user.email)
        setText(binding.phoneLayout, user.getString("phone"))
    }

    /** Fills the form from the subscriber's saved details. */
    fun onSubscriptionsInfoLoaded(info: SubscriptionsUserInfo) {
        // The details are stored in the shared view model even if no field ends up changed.
        viewModel.subscriptionUserInfo.value = info
        setText(binding.firstNameLayout, info.getName())
        setText(binding.lastNameLayout, info.getLastname())
        setText(binding.birthDateLayout, info.getBirthday())
        setText(binding.documentNumberLayout, info.getPersonalId())
        setText(binding.emailLayout, info.getEmail())
        setText(binding.phoneLayout, info.getPhone())
        setText(binding.addressLayout, info.getAddress())
        setText(binding.cityLayout, info.getCity())
        setText(binding.stateLayout, info.getState())
        setText(binding.postalCodeLayout, info.getPostalCode())
    }

    /**
     * Checks the form (the first failing field shows its error) and saves the subscriber's details;
     * with them saved, the payment step follows.
     */
    private fun submit() {
        dismissKeyboard()
        // Checks run in order and stop at the first failure, so one tap posts one error. For
        // example, an empty last name plus a bad email gives only LAST_NAME_ERROR. City, state,
        // postal code and address detail are not checked.
        val event = when {
            text(binding.firstNameLayout).isEmpty() -> SubscriptionFormEvent.FIRST_NAME_ERROR
            text(binding.lastNameLayout).isEmpty() -> SubscriptionFormEvent.LAST_NAME_ERROR
            text(binding.birthDateLayout).isEmpty() -> SubscriptionFormEvent.BIRTH_DATE_ERROR
            text(binding.documentNumberLayout).isEmpty() -> SubscriptionFormEvent.DOCUMENT_NUMBER_ERROR
            // Email and phone must match the platform Patterns, so an empty email fails here
            // rather than in an empty-field check.
            !Patterns.EMAIL_ADDRESS.matcher(text(binding.emailLayout)).matches() -> SubscriptionFormEvent.EMAIL_ERROR
            !Patterns.PHONE.matcher(text(binding.phoneLayout)).matches() -> SubscriptionFormEvent.PHONE_ERROR
            text(binding.addressLayout).isEmpty() -> SubscriptionFormEvent.ADDRESS_ERROR
            !binding.termsCheckbox.isChecked -> SubscriptionFormEvent.CHECKBOX_ERROR
            else -> null
        }
        if (event != null) {
            // Errors reach the field only through the observer's case 5, not directly.
            viewModel.subscriptionSource.value = event
            return
        }
        viewModel.subscriptionSource.value = SubscriptionFormEvent.SAVING
        // Insertion order is kept. The address joins the address and detail fields with a comma
        // and skips empty parts: "1 Main St" with an empty detail gives "1 Main St", and with "Apt
        // 2" it gives "1 Main St, Apt 2".
        val fields = linkedMapOf<String, Any?>(
            "name" to text(binding.firstNameLayout),
            "lastname" to text(binding.lastNameLayout),
            "birthday" to text(binding.birthDateLayout),
            "personalId" to text(binding.documentNumberLayout),
            "email" to text(binding.emailLayout),
            "phone" to text(binding.phoneLayout),
            "address" to listOf(text(binding.addressLayout), text(binding.addressDetailLayout)).filter { it.isNotEmpty() }.joinToString(", "),
            "city" to text(binding.cityLayout),
            "state" to text(binding.stateLayout),
            "postalCode" to text(binding.postalCodeLayout),
            "country" to country,
        )
        // The view model's watchRepository is used when set; otherwise a new
        // SubscriptionHelper(12) is built.
        val helper = viewModel.watchRepository ?: SubscriptionHelper(12)
        viewLifecycleOwner.lifecycleScope.launch {
            // Any exception from the save is logged and handled like a null result.
            val info = try {
                withContext(Dispatchers.IO) { helper.createSubscriptionInfo(fields, country) }
            } catch (e: Exception) {
                Timber.e(e, "Failed to save subscription user info")
                null
            }
            // On failure the button is restored before ERROR is posted, so the user can submit
            // again.
            if (info == null) {
                viewModel.logUserInfoResult("error", "save_failed")
                showForm()
                viewModel.subscriptionSource.value = SubscriptionFormEvent.ERROR
                return@launch
            }
            // On success the saved details go through case 3 before SUCCESS is posted.
            SubscriptionFormCallback(this@SubscriptionFormFragment, 3).invoke(info)
            viewModel.logUserInfoResult("success", null)
            viewModel.subscriptionSource.value = SubscriptionFormEvent.SUCCESS
        }
    }

    /**
     * Undoes showLoading: the progress bar is hidden and the button is shown and clickable again.
     */
    private fun showForm() {
        binding.progressBar.visibility = View.GONE
        binding.continueButton.visibility = View.VISIBLE
        binding.continueButton.isClickable = true
    }

    /** The payment step is being opened: the button gives way to the progress bar. */
    fun showLoading() {
        // INVISIBLE rather than GONE keeps the button's space in the layout while loading.
        binding.continueButton.visibility = View.INVISIBLE
        binding.continueButton.isClickable = false
        binding.progressBar.visibility = View.VISIBLE
    }

    fun showFieldError(layout: TextInputLayout, messageRes: Int) {
        // The button is restored first, then the error text is set and focus moves to the failing
        // field.
        showForm()
        layout.error = getString(messageRes)
        layout.requestFocus()
    }

    fun showErrorDialog(title: String, message: String?) {
        // A null message gives a dialog with only the title; the OK button just closes it.
        showForm()
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun dismissKeyboard() {
        // Without a view there is no window token, so nothing is hidden.
        val view = view ?: return
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {
        /** The birth date field's icon: opens the same date picker as the field. */
        @JvmStatic
        fun handleDateClick(fragment: SubscriptionFormFragment) {
            // Runs the case 0 listener as if the field itself were tapped, with the layout as the
            // clicked view.
            SubscriptionFormClickListener(fragment, 0).onClick(fragment.binding.birthDateLayout)
        }
    }
}
