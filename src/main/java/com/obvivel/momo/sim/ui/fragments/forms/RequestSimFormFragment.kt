/*
 * A SIM request form, shown in a window made transparent and stretched to full screen when the
 * fragment runs as a dialog. onCreateView sets the lateinit binding, so every later binding access
 * depends on it having run first. onViewCreated makes sure the Places SDK is initialized, attaches
 * helper listeners to the toolbar, address, personal ID, submit and phone controls, fills blank
 * fields from the current Parse user and observes three LiveData values of a view model that is
 * created on first read.
 */
package com.obvivel.momo.sim.ui.fragments.forms

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelLazy
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.internal.zznv
import com.parse.ParseUser
import com.obvivel.momo.R
import unnamed.CallbackDispatcher
import unnamed.ChatSyncer
import unnamed.ObserverWrapper
import unnamed.PredictionCallback
import unnamed.RequestSimFormBinding
import unnamed.RequestSimFormClickListener
import unnamed.RequestSimFormTextWatcher
import unnamed.ResultContracts

class RequestSimFormFragment : Hilt_RequestSimFormFragment() {

    lateinit var binding: RequestSimFormBinding

    /**
     * Scoped to this fragment's own ViewModelStore with the default factory and extras, so the
     * instance is tied to the fragment, not the activity.
     */
    private val viewModelDelegate = ViewModelLazy(
        viewModelClass = ChatSyncer::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory },
        extrasProducer = { defaultViewModelCreationExtras }
    )

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment reaches the created state.
     */
    @JvmField val resultLauncher = registerForActivityResult(
        ResultContracts(4),
        CallbackDispatcher(this, 10)
    )

    val viewModel: ChatSyncer
        get() = viewModelDelegate.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.request_sim_form_fragment, container, false)
        binding = RequestSimFormBinding.bind(view)
        // dialog is null when the fragment is not shown as a dialog, so the background change is
        // skipped then.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists and has been shown, so the full-screen
        // size is applied to the live window.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialization runs only once per process; a failure is passed to zznv.b and rethrown,
        // so onViewCreated still fails.
        if (!Places.isInitialized()) {
            val applicationContext = requireContext().applicationContext
            try {
                Places.initialize(applicationContext)
            } catch (e: Error) {
                zznv.b(e)
                throw e
            } catch (e: RuntimeException) {
                zznv.b(e)
                throw e
            }
        }

        binding.toolbar.run {
            title = getString(R.string.request_sim_form_title)
            setNavigationIcon(R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener(RequestSimFormClickListener(this@RequestSimFormFragment, 2))
        }
        binding.tilPersonalId.hint = getString(R.string.request_sim_form_label_personal_id_rut)

        // The address field opens a picker instead of accepting typed input
        binding.address.run {
            isFocusable = false
            isClickable = true
            setOnClickListener(RequestSimFormClickListener(this@RequestSimFormFragment, 0))
        }

        // City, state and postal code are shown dimmed and read-only
        listOf(binding.tilCity, binding.tilState, binding.tilPostalCode).forEach {
            it.alpha = 0.55f
            it.editText?.apply {
                isFocusable = false
                isFocusableInTouchMode = false
                isClickable = false
                isLongClickable = false
                // A null keyListener blocks typing even if the field somehow gains focus.
                keyListener = null
            }
        }

        binding.personalId.addTextChangedListener(RequestSimFormTextWatcher(this))
        binding.submitButton.setOnClickListener(RequestSimFormClickListener(this, 1))
        // Linking the phone field lets setFullNumber below fill it together with the selected
        // country code.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phone)

        // Prefill empty fields from the current user's profile
        ParseUser.getCurrentUser()?.also { user ->
            binding.run {
                // Only empty or blank fields are filled, so text the user already entered is kept;
                // a blank profile value such as " " fails isNotBlank and is not written.
                with(name.text) { if (this == null || isBlank()) user.getString("firstName").orEmpty().takeIf { it.isNotBlank() }?.also { name.setText(it) } }
                with(lastName.text) { if (this == null || isBlank()) user.getString("lastName").orEmpty().takeIf { it.isNotBlank() }?.also { lastName.setText(it) } }
                with(email.text) { if (this == null || isBlank()) user.email?.takeIf { it.isNotBlank() }?.also { email.setText(it) } }
                with(phone.text) {
                    if (this == null || isBlank()) {
                        val phoneInput = user.getString("phone").orEmpty().trim()
                        if (phoneInput.isNotBlank()) {
                            // A stored number like "+56912345678" goes through the picker so its
                            // country prefix is handled; one without "+" is put in the phone field
                            // as is.
                            if (phoneInput.startsWith("+", ignoreCase = false)) {
                                countryCodePicker.setFullNumber(phoneInput)
                            } else phone.setText(phoneInput)
                        }
                    }
                }
            }
        }
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // callbacks never touch a stale binding.
        viewModel.run {
            firstLiveData.observe(viewLifecycleOwner,
                ObserverWrapper(PredictionCallback(this@RequestSimFormFragment, 1), 10)
            )
            secondLiveData.observe(viewLifecycleOwner,
                ObserverWrapper(PredictionCallback(this@RequestSimFormFragment, 2), 10)
            )
            thirdLiveData.observe(viewLifecycleOwner,
                ObserverWrapper(PredictionCallback(this@RequestSimFormFragment, 3), 10)
            )
        }
    }
}
