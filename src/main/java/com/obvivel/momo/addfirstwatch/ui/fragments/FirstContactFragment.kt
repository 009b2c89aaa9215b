package com.obvivel.momo.addfirstwatch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.parse.ParseUser
import com.obvivel.momo.R
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.utils.ui.DefaultErrorDialog

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

import androidx.appcompat.app.AlertDialog
import unnamed.AddWatchViewModel
import unnamed.DialogClickHandler
import unnamed.FragmentFirstContactBinding
import unnamed.ImageBinder
import unnamed.ImageLoader
import unnamed.PermissionRequester
import unnamed.PhoneValidator
import unnamed.SummaryBirthdayState

/**
 * A simple [Fragment] with the necessary inputs to create the first Wearer (contact).
 */
@AndroidEntryPoint
class FirstContactFragment : Hilt_FirstContactFragment() {

    /**
     * Scoped to the host activity, so every fragment in the add-watch flow reads and writes the
     * same inputs and states.
     */
    private val viewModel by activityViewModels<AddWatchViewModel>()

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var binding: FragmentFirstContactBinding

    @JvmField
    var imageUrl: String? = null

    /** The camera's photo file maker, given by the component (Hilt_FirstContactFragment). */
    @JvmField
    var injectedDependency: PermissionRequester? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        injectedDependency?.let { pictureDependency = it }
        super.onCreate(savedInstanceState)
    }

    /**
     * Sets the profile image to [imageUrl], or the placeholder when it is null.
     */
    override fun setImageUrl(imageUrl: String?) {
        Timber.d(null as String?)

        this.imageUrl = imageUrl
        if (imageUrl != null) {
            ImageBinder.bind(binding.imageProfile, imageUrl, R.drawable.ic_profile_image_placeholder)
        } else {
            ImageBinder.bind(binding.imageProfile, null, R.drawable.ic_profile_image_placeholder)
            this.imageUrl = null
        }
    }

    /**
     * Returns the current wearer objectId if exists or null.
     */
    override fun getWearerId(): String? {
        // Null while wearerState holds no wearer.
        return viewModel.wearerState.value
            ?.objectId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Timber.d(null as String?)

        binding = FragmentFirstContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        Timber.d(null as String?)

        super.onDestroyView()
        Timber.d(null as String?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d(null as String?)

        super.onViewCreated(view, savedInstanceState)

        // Clicks are wired before setupInitialProfileInfo so the text listeners already exist when
        // the saved profile values are filled in, which copies them into the view model.
        setupClicks()

        setupBirthdayInput()

        setupImageResultInput()

        setupInitialProfileInfo()

        // The add-image button offers to delete the photo, take one or pick one (DialogClickHandler case 12).
        viewModel.pickImage.observe(viewLifecycleOwner) {
            if (it == true) {
                viewModel.pickImage.value = false
                val items = arrayOf<CharSequence>(
                    getString(R.string.photo_delete), getString(R.string.photo_take_new), getString(R.string.photo_select_from_gallery)
                )
                AlertDialog.Builder(requireContext()).setTitle(R.string.change_photo)
                    .setItems(items, DialogClickHandler(this, 12)).show()
            }
        }
    }

    /**
     * Add click listeners to fields and buttons as need it.
     */
    private fun setupClicks() {
        Timber.d(null as String?)

        /*
         * Root click listener that does nothing.
         */
        binding.root.setOnClickListener { null }

        Timber.d(null as String?)
        /*
         * Open local Gallery to add image.
         */
        binding.addImageButton.setOnClickListener {
            viewModel.pickImage.value = true
        }

        Timber.d(null as String?)
        /*
         * Lastname input listener.
         */
        binding.tilLastname.editText?.addTextChangedListener {
            viewModel.lastNameInput.value = it.toString()
        }

        Timber.d(null as String?)
        /*
         * Phone input listener.
         */
        binding.tilUserPhone.editText?.addTextChangedListener {
            viewModel.phoneNumberInput.value = it.toString()
        }

        Timber.d(null as String?)
        /*
         * Nickname input listener.
         */
        binding.tilNickname.editText?.addTextChangedListener {
            viewModel.nicknameInput.value = it.toString()
        }

        Timber.d(null as String?)
        /*
         * Name input listener.
         */
        binding.tilName.editText?.addTextChangedListener {
            viewModel.nameInput.value = it.toString()
        }

        /*
         * Register the phone edit text with the country code picker.
         */
        binding.ccp.registerCarrierNumberEditText(binding.tilUserPhone.editText)

        Timber.d(null as String?)
        /*
         * Submit handler.
         */
        binding.buttonNext.setOnClickListener {
            submitFirstContact()
        }

        Timber.d(null as String?)
    }

    /**
     * Birthday Live data click observer.
     */
    private fun setupBirthdayInput() {
        // LiveData also delivers its latest value when the view starts observing, so that first
        // delivery is skipped when it is the birthday already set on return to the screen.
        val birthdayAtStart = viewModel.birthdayState.value
        var replayChecked = birthdayAtStart == null
        val birthdayObserver = Observer<SummaryBirthdayState?> {
            if (!replayChecked) {
                replayChecked = true
                if (it === birthdayAtStart) return@Observer
            }
            navigateToDestination(R.id.first_contact_add_birthday)
        }

        viewModel.birthdayState.observe(viewLifecycleOwner, birthdayObserver)
    }

    /**
     * Observe imeiResultState state to submit.
     */
    private fun setupImageResultInput() {
        val imageResultObserver = Observer<Boolean> {
            if (it) {
                updateWearerInfo()

                // Reset to false so a recreated view, which receives the last value again, does
                // not repeat the update.
                viewModel.firstContactState.value = false

                viewModel.setProgressStep(-1)
            }
        }

        viewModel.firstContactState.observe(viewLifecycleOwner, imageResultObserver)
    }

    /**
     * Validate and submit the first contact.
     */
    private fun submitFirstContact() {
        Timber.d(null as String?)

        /*
         * Validate required fields and flow.
         */
        if (
            viewModel.nameInput.value?.isEmpty() == true ||
            viewModel.nameInput.value == null
        ) {
            /*
             * Show an error dialog.
             */
            showErrorDialog(
                "Unknown field error 1",
                "Contact admin with code 1"
            )
        } else if (viewModel.wearerState.value != null) {
            /*
             * Existing wearer: update its info.
             */
            updateWearerInfo()
        } else {
            /*
             * Function to run after validate.
             */
            val addMomoUserFunction: () -> Unit = {
                viewModel.isMomoUser.removeObservers(viewLifecycleOwner)
                var replaying = true
                viewModel.isMomoUser.observe(viewLifecycleOwner, object : Observer<Boolean> {
                    override fun onChanged(isMomoUser: Boolean) {
                    if (replaying) return
                    viewModel.isMomoUser.removeObserver(this)
                    if (isMomoUser) {
                        viewModel.getAlternativeImei()
                        // This destination does not depend on the result of getAlternativeImei.
                        findNavController().navigate(R.id.add_first_watch_has_admin)
                    } else {
                        viewModel.addNewWearerLiveData()
                    }
                    }
                })
                replaying = false
                viewModel.validateCurrentUserPhone()
            }

            /*
             * Validate phone.
             */
            addMomoUserFunction.invoke()
        }
        // The name must be neither null nor empty. A whitespace-only name still passes.
        Timber.d(null as String?)
    }

    /**
     * Update [Wearer]'s info from the current fields.
     */
    private fun updateWearerInfo() {
        Timber.d(null as String?)

        viewModel.updateWearerLiveData()
        Timber.d(null as String?)
    }

    /**
     * Show submit button only.
     */
    fun showSubmitButton() {
        Timber.d(null as String?)

        binding.buttonNext.visibility = View.VISIBLE
        binding.buttonNext.isClickable = true
        binding.progressIndicator.visibility = View.GONE
    }

    /**
     * Show default errorDialog with a custom title and description.
     */
    fun showErrorDialog(title: String, description: String) {
        Timber.e(null as String?)

        val dialog = DefaultErrorDialog()
        val args = bundleOf(
            "icon" to "",
            "title" to title,
            "description" to description,
        )
        dialog.arguments = args
        // The title also serves as the dialog's fragment tag.
        dialog.show(childFragmentManager, title)
    }

    /**
     * Navigates with [actionId] only when the current destination defines that action.
     *
     * @param[actionId] Unique id of the action to navigate.
     */
    private fun FirstContactFragment.navigateToDestination(@IdRes actionId: Int) {
        val bundle = bundleOf()
        bundle.toString()
        Timber.d(null as String?)

        val navController = findNavController()
        // Navigating with an action the current destination does not define throws, so the action
        // is checked first and a warning is logged instead.
        if (navController.currentDestination?.getAction(actionId) != null) {
            navController.navigate(actionId, bundle, null)
        } else {
            navController.currentDestination?.label.toString()
            Timber.w(null as String?)
        }
    }

    /**
     * Function to setup initial info to display.
     */
    private fun setupInitialProfileInfo() {
        Timber.d(null as String?)

        val user = ParseUser.getCurrentUser()
        if (user.has("firstName")) {
            // The string template turns a value of any type into its text form.
            val firstName = "${user["firstName"]}"
            Timber.d(null as String?)
            // This fires the text listener from setupClicks, so the prefilled name reaches
            // nameInput without any typing.
            binding.tilName.editText!!.setText(firstName)
        }
        if (user.has("lastName")) {
            val lastName = "${user["lastName"]}"
            Timber.d(null as String?)
            binding.tilLastname.editText!!.setText(lastName)
        }
        if (user.has("phone")) {
            val phoneNumber = "${user["phone"]}"
            Timber.d(null as String?)
            // The stored phone is reformatted before display, and its listener pushes the
            // formatted text into phoneNumberInput.
            binding.tilUserPhone.editText!!.setText(PhoneValidator.format(phoneNumber))
        }
        val profileImage = user.getParseFile("image")
        // Without a stored image, the placeholder serves as both the image and the fallback.
        if (profileImage == null) {
            Timber.d(null as String?)
            ImageLoader.load(
                binding.imageProfile,
                R.drawable.ic_profile_image_placeholder,
                R.drawable.ic_profile_image_placeholder,
            )
        } else {
            Timber.d(null as String?)
            ImageLoader.load(
                binding.imageProfile,
                profileImage.url,
                R.drawable.ic_profile_image_placeholder,
            )
        }
    }
}
