/*
 * Form in which the signed-in Parse user fills in missing profile data: names, email, phone with a
 * country prefix, an optional birthday and a photo. onCreate reads from loginModeProvider whether
 * the birthday is required. onCreateView loads the user's stored fields into MissingDataViewModel,
 * attaches error watchers and observers, and collects navigation and toast events. onViewCreated
 * then wires the buttons and hides the birthday controls when they are not needed. The phone is
 * kept split, with the country code in viewModel.phoneCode and the picker, and the remaining
 * digits in viewModel.phone. With no current user, the activity is finished instead of building
 * the form.
 */
package com.obvivel.momologin.missingdata

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import com.parse.ParseUser
import com.obvivel.momo.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActivityResultHelper
import unnamed.Dispatcher2
import unnamed.DispatchingHandler
import unnamed.ErrorTextWatcher
import unnamed.FocusChangeHandler
import unnamed.FragmentMissingDataBinding
import unnamed.ImageCompressor
import unnamed.MissingDataClickListener
import unnamed.MissingDataListener
import unnamed.MissingDataCallback
import unnamed.MissingDataViewModel
import unnamed.MomoDialogListener
import unnamed.ObserverAdapter
import unnamed.RepositoryProvider
import unnamed.SignUpSuccess
import unnamed.ToastMessage
import unnamed.ValidationError

@AndroidEntryPoint
class MissingDataFragment : Hilt_MissingDataFragment(), MomoDialogListener {
    @Inject lateinit var navTransitions : ActivityResultHelper
    @Inject lateinit var colorProvider : ImageCompressor
    @Inject lateinit var appPrefs: RepositoryProvider
    @Inject lateinit var loginActivityEnder : RepositoryProvider
    @Inject lateinit var phoneFormatter: Dispatcher2
    @Inject lateinit var loginModeProvider: DispatchingHandler

    val viewModel: MissingDataViewModel by viewModels()
    var binding: FragmentMissingDataBinding? = null

    override fun getPictureFileName() = ""
    /**
     * Set in onCreate before any view exists; decides the birthday watcher and observer in
     * onCreateView and the date controls in onViewCreated.
     */
    var birthdayRequired = true

    /**
     * Reset to false on every onCreateView, before the phone check there reads it.
     */
    var userDataLoaded = false

    /**
     * Registered as a field initializer, so it exists before the fragment reaches STARTED, as the
     * Activity Result API requires; results go to a MissingDataListener holding this fragment.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        MissingDataListener(this)
    )

    /**
     * The picture taken or picked becomes the user's photo. With no current user,
     * handleMissingUser runs and nothing is updated. The update runs in viewModelScope, so it is
     * not cancelled with the view.
     */
    override fun onPictureReady(value: String) {
        val currentUser = ParseUser.getCurrentUser()
        if (currentUser == null) {
            viewModel.handleMissingUser()
            return
        }
        viewModel.viewModelScope.launch {
            viewModel.updateUserValue(currentUser, value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView and onViewCreated, which both read birthdayRequired.
        birthdayRequired = loginModeProvider.isFullLoginMode()
        navTransitions.applyTransitions(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMissingDataBinding.inflate(inflater, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = viewModel
        userDataLoaded = false

        val currentUser = ParseUser.getCurrentUser()
        // Without a signed-in user there is nothing to fill. The activity is finished, and the
        // inflated root is still returned because onCreateView must return a view, so
        // onViewCreated runs on it too.
        if (currentUser == null) {
            Toast.makeText(requireContext(), R.string.login_error_message, Toast.LENGTH_LONG).show()
            loginActivityEnder.activity.finish()
            return binding!!.root
        }

        val context = requireContext()
        var loadedCountry: CCPCountry? = null
        with(viewModel) {
            // postValue delivers on the main thread later, while phone and phoneCode below use
            // setValue. The phone fields are therefore set at once, and names, email and birthday
            // reach observers only after a later main-thread pass.
            firstName.postValue(currentUser.get("firstName") as String?)
            lastName.postValue(currentUser.get("lastName") as String?)
            email.postValue(currentUser.get("email") as String?)
            birthday.postValue(currentUser.get("birthday") as Date?)
            try {
                val rawPhone = currentUser.get("phone") as String?
                if (!rawPhone.isNullOrEmpty()) {
                    // Example: for a stored +34612345678 the country found has phoneCode 34, so
                    // phoneCode becomes 34 and phone 612345678. A number stored without the
                    // leading + keeps all its digits.
                    val country = CCPCountry.getCountryForNumber(context, CountryCodePicker.Language.ENGLISH, rawPhone)
                    val cleanNumber = rawPhone.removePrefix("+" + country.phoneCode)
                    phoneCode.setValue(country.phoneCode)
                    loadedCountry = country
                    phone.setValue(cleanNumber)
                }
            } catch (e: Exception) {}
            // Gets the Parse user itself, not the view model fields that are still being posted.
            validateUser(currentUser)
        }
            
        // These four watchers check on every change; the birthday watcher below passes false for
        // that flag.
        setErrorWatcher(binding!!.firstNameLayout, ValidationError.FIRST_NAME_ERROR)
        setErrorWatcher(binding!!.lastNameLayout, ValidationError.LAST_NAME_ERROR)
        setErrorWatcher(binding!!.phoneNumberLayout, ValidationError.PHONE_NUMBER_ERROR)
        setErrorWatcher(binding!!.emailLayout, ValidationError.EMAIL_FORMAT_ERROR)

        binding!!.phoneNumberLayout.editText?.let { phoneEditText ->
            var phoneMissing = false
            if (!userDataLoaded) {
                // phone was set with setValue above, so a stored number already counts as present
                // here.
                phoneMissing = (viewModel.phone.value as CharSequence?).isNullOrBlank()
            }

            // No keyboard on focus while the phone number is still missing.
            phoneEditText.showSoftInputOnFocus = !phoneMissing
            phoneEditText.onFocusChangeListener = FocusChangeHandler(this, 3)
        }

        

        if (birthdayRequired) {
            setErrorWatcher(binding!!.birthdayLayout, ValidationError.BIRTHDAY_ERROR, false)
            // Birthday changes reach a callback on this fragment only when the birthday is
            // required.
            viewModel.birthday.observe(viewLifecycleOwner, ObserverAdapter(MissingDataCallback(this, 3), 28))
        }
            
        // Auto-detection is turned on first so that a country read from the stored number, set
        // next, can override it.
        binding!!.phonePrefix.setAutoDetectedCountry(true)
        // A country read from the stored number takes precedence over the detected one.
        loadedCountry?.let { setCountryFromCodes(it.nameCode, it.phoneCode) }


        // Runs after the picker's country is settled, so the view model starts from whichever
        // country ended up selected.
        syncSelectedCountry()

        binding!!.phonePrefix.setOnCountryChangeListener(MissingDataListener(this))
        viewModel.phoneCode.observe(viewLifecycleOwner, ObserverAdapter(MissingDataCallback(this, 2), 28))
        viewModel.errorState.observe(viewLifecycleOwner, ObserverAdapter(MissingDataCallback(this, 0), 28))

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationEvents.collect { direction ->
                findNavController().navigate(direction)
            }
        }
        // A saved form ends the login; a failed one shows why.
        viewLifecycleOwner.lifecycleScope.launch {
            for (event in viewModel.toastEvents) {
                if (event is ToastMessage) {
                    Toast.makeText(requireContext(), event.message, Toast.LENGTH_LONG).show()
                } else if (event == SignUpSuccess) {
                    loginActivityEnder.activity.finish()
                }
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Buttons are wired after onCreateView has returned the view; each gets a
     * MissingDataClickListener holding this fragment and its own number.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            
        binding!!.submitButton.setOnClickListener(MissingDataClickListener(this, 0))
        binding!!.btnPickBrand.setOnClickListener(MissingDataClickListener(this, 1))
            
        if (birthdayRequired) {
            binding!!.pickDateButton.visibility = View.VISIBLE
            binding!!.pickDateButton.setOnClickListener(MissingDataClickListener(this, 3))
        } else {
            // Without a required birthday, the field and its picker are hidden, matching the
            // watcher and observer that onCreateView did not attach.
            binding!!.birthdayLayout.visibility = View.GONE
            binding!!.pickDateButton.visibility = View.GONE
        }
            
        binding!!.backButton.setOnClickListener(MissingDataClickListener(this, 2))
    }

    // Copies the picker's current selection into the view model.
    fun syncSelectedCountry() {
        val selectedCountryCode = binding!!.phonePrefix.selectedCountryCode
        val selectedCountryNameCode = binding!!.phonePrefix.selectedCountryNameCode
        viewModel.countryNameCode = selectedCountryNameCode
        // Only a different code is written, so a picker that did not change does not trigger the
        // phoneCode observer again.
        if (selectedCountryCode != viewModel.phoneCode.value) {
            viewModel.phoneCode.setValue(selectedCountryCode)
        }
    }

    /**
     * Adds a watcher to the layout's edit text; a layout without an edit text gets none.
     */
    fun setErrorWatcher(layout: TextInputLayout, error: ValidationError, checkOnChange: Boolean = true) {
        layout.editText?.addTextChangedListener(ErrorTextWatcher(this, error, layout, checkOnChange, 0))
    }

    /**
     * Only switches the layout to the error colour while the error is listed in viewModel.errors;
     * nothing here clears the colour.
     */
    fun highlightError(layout: TextInputLayout, error: ValidationError) {
        if (viewModel.errors.contains(error)) {
            colorProvider.applyErrorColor(requireContext(), layout, true)
        }
    }

    /**
     * With no view or no edit text this does nothing. The keyboard is shown at once only if the
     * field already has focus; otherwise it appears on the next focus.
     */
    fun showPhoneKeyboard() {
        binding?.phoneNumberLayout?.editText?.let { editText ->
            editText.showSoftInputOnFocus = true
            if (editText.isFocused) {
                val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    // Prefers the ISO name code and falls back to the numeric phone code.
    fun setCountryFromCodes(targetIso: String?, currentSelection: String?) {
        if (targetIso != null && !targetIso.isBlank()) {
            try {
                binding!!.phonePrefix.setCountryForNameCode(targetIso)
                return
            } catch (e: Exception) {}
        }

        try {
            binding!!.phonePrefix.setCountryForPhoneCode(Integer.parseInt(currentSelection))
        } catch (e: Exception) {}
    }

    /** The permission dialog's continue asks for the camera. */
    override fun onDialogPositiveClick(type: Int) {
        pickImageLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    fun updateErrorBannerVisibility() {
        // The banner stays visible while any error remains in viewModel.errors and is hidden once
        // the collection is empty.
        binding!!.errorTextView.visibility = if(viewModel.errors.isEmpty()) View.GONE else View.VISIBLE
    }

}
