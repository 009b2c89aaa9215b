/*
 * Runs the registration form screen. It inflates the bound layout, hands it the view model, wires
 * the buttons, attaches a validation watcher to each field, and keeps the country picker's
 * selection copied into the view model. A phone-number hint comes back through the activity-result
 * launcher, where the number is parsed, its country is applied to the picker and its national part
 * is written into the form. Event and loading flows are collected on the view lifecycle's scope.
 * On view destruction the form values are cleared and the binding is released, so `binding` is
 * only usable between onCreateView and onDestroyView.
 */
package com.obvivel.momologin.register

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.material.textfield.TextInputLayout
import com.obvivel.momo.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActivityDialogManager
import unnamed.ActivityResultHelper
import unnamed.DispatchTask3
import unnamed.Dispatcher2
import unnamed.ImageCompressor
import unnamed.ParsedPhone
import unnamed.RegisterEventCollector
import unnamed.RegisterFormBinding
import unnamed.RegisterViewModel
import unnamed.UserPreferences
import unnamed.ValidationError
import unnamed.ValidationTextWatcher

@AndroidEntryPoint
class RegisterFragment : Hilt_RegisterFragment() {

    /**
     * Non-null only while the view exists, which is what every `binding!!` below depends on.
     */
    @JvmField var binding: RegisterFormBinding? = null
    val viewModel: RegisterViewModel by viewModels()
    /**
     * Reset to false for each new view; while it is false, the first focus on the phone field
     * turns the keyboard back on.
     */
    var focusHandled = false

    @Inject
    lateinit var navTransitions: ActivityResultHelper
    @Inject
    lateinit var screenNavigator: UserPreferences
    @Inject
    lateinit var colorProvider: ImageCompressor
    @Inject
    lateinit var dialogProvider: ActivityDialogManager
    @Inject
    lateinit var analyticsTracker: Dispatcher2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navTransitions.applyTransitions(this)
    }

    /**
     * Registered in a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        // The number picked in the phone hint fills the form and its country.
        val number = runCatching { Identity.getSignInClient(requireActivity()).getPhoneNumberFromIntent(result.data) }.getOrNull()
        // If extracting the number throws, runCatching turns it into null; when parse gives back
        // null, neither the picker nor the number field changes.
        viewModel.validator.parse(number, viewModel.selectedCountryNameCode)?.let {
            applyPhoneCountry(it)
            viewModel.formattedNumber.value = it.nationalNumber
        }
        // Runs whatever the hint's result is, and re-reads the picker's current country into the
        // view model.
        updateSelectedCountry()
    }

    /**
     * Note that `phone` receives the picker's calling code, not the typed number; for example,
     * picking the United Kingdom stores "44". It is only reassigned when it differs.
     */
    fun updateSelectedCountry() {
        val selectedCountryCode = binding!!.countryCodePicker.selectedCountryCode
        val selectedCountryNameCode = binding!!.countryCodePicker.selectedCountryNameCode
        viewModel.selectedCountryCode = selectedCountryCode
        viewModel.selectedCountryNameCode = selectedCountryNameCode
        if (selectedCountryCode != viewModel.phone.value) {
            viewModel.phone.value = selectedCountryCode
        }
    }

    /**
     * All fields except the password use this, with the watcher's flag set to true; a layout
     * without an EditText gets no watcher.
     */
    fun attachErrorWatcher(layout: TextInputLayout, error: ValidationError) {
        layout.editText?.addTextChangedListener(ValidationTextWatcher(this, error, layout, true))
    }

    /**
     * Only tints when the error is listed in the view model; otherwise the layout is left as it is
     * and is not reset.
     */
    fun markFieldError(layout: TextInputLayout, error: ValidationError) {
        if (viewModel.errors.contains(error)) {
            colorProvider.tintLayout(requireContext(), layout, true)
        }
    }

    /**
     * Returns quietly once the view is gone, and only requests the keyboard if the phone field
     * already holds focus.
     */
    fun showSoftKeyboard() {
        val editText = binding?.phoneLayout?.editText ?: return
        editText.showSoftInputOnFocus = true
        if (editText.isFocused) {
            val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    // Prefers the region code; falls back to the numeric country calling code.
    fun applyPhoneCountry(parsedPhone: ParsedPhone) {
        val regionCode = parsedPhone.regionCode
        val countryCode = parsedPhone.countryCode
        if (!regionCode.isBlank()) {
            try {
                binding!!.countryCodePicker.setCountryForNameCode(regionCode)
                return
            } catch (e: Exception) {
            }
        }
        // Reached when the region code is blank or rejected. For example, countryCode "44" selects
        // by phone code 44; a non-numeric code throws inside the try, and the picker keeps its
        // current country.
        try {
            binding!!.countryCodePicker.setCountryForPhoneCode(countryCode.toInt())
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_module_register, container, false)
        val view = binding!!.root
        binding!!.setViewModel(viewModel)
        focusHandled = false
        val animationView = binding!!.portraitAnimation
        navTransitions.prepareAnimation(animationView)
        binding!!.backArrow.setOnClickListener { findNavController().popBackStack() }
        // The hint's result comes back in permissionLauncher's callback above.
        binding!!.phoneHintButton.setOnClickListener { analyticsTracker.requestPhoneNumberHint(permissionLauncher, DispatchTask3(this, 26)) }
        binding!!.registerButton.setOnClickListener { viewModel.onRegisterClicked() }
        val tli1 = binding!!.nameLayout
        attachErrorWatcher(tli1, ValidationError.FIRST_NAME_ERROR)
        val tli2 = binding!!.lastNameLayout
        attachErrorWatcher(tli2, ValidationError.LAST_NAME_ERROR)
        val tli3 = binding!!.phoneLayout
        attachErrorWatcher(tli3, ValidationError.PHONE_NUMBER_ERROR)
        val tli5 = binding!!.emailLayout
        attachErrorWatcher(tli5, ValidationError.EMAIL_FORMAT_ERROR)
        val tli7 = binding!!.passwordLayout
        // The password watcher is the only one built with the flag set to false.
        tli7.editText?.addTextChangedListener(
            ValidationTextWatcher(this, ValidationError.PASSWORD_ERROR, tli7, false)
        )
        val numberEditText = tli3.editText
        numberEditText?.let { editText ->
            // The keyboard stays hidden on first focus while no number has been entered.
            if (!focusHandled && viewModel.formattedNumber.value.isNullOrBlank()) {
                editText.showSoftInputOnFocus = false
            } else {
                editText.showSoftInputOnFocus = true
            }
            // On the first focus while focusHandled is false, this re-enables the soft input,
            // shows the keyboard and drops any touch listener on the field.
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (!focusHandled && hasFocus) {
                    editText.showSoftInputOnFocus = true
                    showSoftKeyboard()
                    editText.setOnTouchListener(null)
                }
            }
        }
        // After auto-detection, the selection is copied once into the view model, and the listener
        // keeps it in sync on every later change.
        binding!!.countryCodePicker.setAutoDetectedCountry(true)
        updateSelectedCountry()
        binding!!.countryCodePicker.setOnCountryChangeListener {
            updateSelectedCountry()
        }
        // Both collectors run on the view lifecycle's scope, so they are cancelled together with
        // the view.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.eventFlow.collect(RegisterEventCollector(this@RegisterFragment, 0)) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.loadingFlow.collect(RegisterEventCollector(this@RegisterFragment, 2)) }
        return view
    }
    /**
     * The form fields are cleared before the binding is unbound and dropped, so a new view starts
     * from empty values.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        with(viewModel) {
            firstName.value = ""
            lastName.value = ""
            formattedNumber.value = ""
            phone.value = ""
            countryName.value = ""
            email.value = ""
        }
        binding?.unbind()
        binding = null
    }
}
