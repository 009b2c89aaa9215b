/*
 * Fills the kid's form from the loaded wearer, checks it in save() and passes the chosen fields to
 * KidDetailsSaver. The shared view model's photoState then reports saving and success back to the
 * screen. On success the state is reset, and the screen offers the contact prompt when its check
 * box is ticked or otherwise moves on to finishFragment. setImageUrl is how a picked photo
 * arrives: it keeps the path, which the prompt uses, and a decoded bitmap, which save() uploads.
 */
package com.obvivel.momo.addfirstwatch.ui.fragments

import android.app.DatePickerDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obvivel.momo.R
import com.parse.ParseFile
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.Date
import unnamed.AddWatchViewModel
import unnamed.DialogClickHandler
import unnamed.DispatchingListener
import unnamed.KidContactSaveListener
import unnamed.KidDetailsSaver
import unnamed.KidProfileCancelListener
import unnamed.PermissionRequester
import unnamed.ProfileBinding
import unnamed.PromptDialog
import unnamed.ScreenState

/**
 * The kid's profile: name, phone, birthday and photo are saved on the watch (KidDetailsSaver);
 * then, if chosen, the kid is offered for the phone's contacts (KidContactSaveListener) before the
 * last step. The photo comes from the camera or the gallery (DialogClickHandler case 14) through
 * TakePictureFragment.
 */
@AndroidEntryPoint
class KidProfileFragment : Hilt_KidProfileFragment() {

    @JvmField
    var binding: ProfileBinding? = null

    val viewModel by activityViewModels<AddWatchViewModel>()

    /** The camera's photo file maker, given by the component (Hilt_KidProfileFragment). */
    @JvmField
    var injectedDependency: PermissionRequester? = null

    /**
     * Kept on the fragment, so it survives view re-creation: onViewCreated puts it back on the
     * photo view, and save() uploads it.
     */
    @JvmField
    var selectedImage: Bitmap? = null

    @JvmField
    var kidPhotoPath: String? = null

    /**
     * Null until a date is picked; the date dialog opens on it, or on today while it is null.
     */
    private var birthday: Date? = null

    /** Where the contact prompt came from and whether it used the photo, for its analytics. */
    @JvmField
    var pendingContactSource: String? = null

    @JvmField
    var pendingContactUsePhoto: Boolean = false

    /**
     * Set together with trackingStep each time the contact prompt opens: origin kid_profile, and
     * step true when a photo path exists.
     */
    @JvmField
    var trackingOrigin: String? = null

    @JvmField
    var trackingStep: Boolean? = null

    /** The phone's insert-contact screen; its return is tracked by DispatchingListener case 19. */
    @JvmField
    val saveContactLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DispatchingListener(this, 19) as ActivityResultCallback<ActivityResult>)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt fragments are injected in onAttach, so the dependency is present by now. It is
        // copied into pictureDependency ahead of super.onCreate, and only when non-null.
        injectedDependency?.let { pictureDependency = it }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ProfileBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        viewModel.setProgressStep(3)
        // From here on the picker reads the phone field; save() and showContactPrompt() rely on
        // this for isValidFullNumber and fullNumberWithPlus.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneLayout.editText)
        // A null wearer, name or phone leaves the matching field as it was.
        viewModel.wearerState.value?.let { wearer ->
            wearer.firstName?.let { binding.nameLayout.editText?.setText(it) }
            wearer.phone?.let { binding.countryCodePicker.fullNumber = it }
        }
        selectedImage?.let { binding.photoView.setImageBitmap(it) }
            ?: binding.photoView.setImageResource(R.drawable.ic_profile_image_placeholder)
        binding.photoView.setOnClickListener {
            // The dialog hands the handler the tapped index, so this order (delete, take new,
            // gallery) is the order case 14 works with.
            val items = arrayOf<CharSequence>(
                getString(R.string.photo_delete), getString(R.string.photo_take_new), getString(R.string.photo_select_from_gallery)
            )
            AlertDialog.Builder(requireContext()).setTitle(R.string.change_photo)
                .setItems(items, DialogClickHandler(this, 14)).show()
        }
        binding.birthdayLayout.editText?.setOnClickListener { pickBirthday() }
        binding.buttonNext.setOnClickListener { save() }
        viewModel.photoState.observe(viewLifecycleOwner) { state ->
            binding.progressIndicator.isVisible = state == ScreenState.KID_DETAILS_SAVING
            binding.buttonNext.isEnabled = state != ScreenState.KID_DETAILS_SAVING
            if (state == ScreenState.KID_DETAILS_SUCCESS) {
                // Reset before branching, so a re-created view that observes the state again does
                // not repeat the success branch.
                viewModel.photoState.value = null
                if (binding.saveContactCheck.isChecked) showContactPrompt() else finishStep()
            }
        }
    }

    private fun pickBirthday() {
        val calendar = Calendar.getInstance().apply { birthday?.let { time = it } }
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val date = Calendar.getInstance().apply { set(year, month, day, 0, 0, 0) }.time
            birthday = date
            binding?.birthdayLayout?.editText?.setText(android.text.format.DateFormat.getDateFormat(requireContext()).format(date))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /** Checks the form (a name, and a valid phone when one is typed) and saves it on the watch. */
    private fun save() {
        val binding = binding ?: return
        val name = binding.nameLayout.editText?.text?.toString()?.trim().orEmpty()
        binding.nameLayout.error = null
        binding.phoneLayout.error = null
        // Both errors were cleared first, and a blank name returns before the phone check, so a
        // blank name with a bad phone shows only the name error.
        if (name.isEmpty()) {
            binding.nameLayout.error = getString(R.string.add_watch_label_kid_name)
            return
        }
        val hasPhone = !binding.phoneLayout.editText?.text.isNullOrBlank()
        // A blank phone is allowed and left out of the fields; a typed one must be a valid full
        // number for the chosen country.
        if (hasPhone && !binding.countryCodePicker.isValidFullNumber) {
            binding.phoneLayout.error = getString(R.string.add_watch_kid_profile_label_error_phone_number)
            return
        }
        // A key is added only when it has a value, in the order firstName, phone, birthday, image.
        val fields = LinkedHashMap<String, Any?>()
        fields["firstName"] = name
        if (hasPhone) fields["phone"] = binding.countryCodePicker.fullNumberWithPlus
        birthday?.let { fields["birthday"] = it }
        val image = selectedImage
        image?.let { bitmap ->
            val stream = ByteArrayOutputStream()
            // JPEG at quality 90 becomes a ParseFile named kid.jpg; the last KidDetailsSaver
            // argument tells it whether a photo is included.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            fields["image"] = ParseFile("kid.jpg", stream.toByteArray())
        }
        // Uses the fragment's lifecycleScope, not the view's, so the save keeps running if only
        // the view is destroyed and is cancelled when the fragment is.
        lifecycleScope.launch { KidDetailsSaver(viewModel, fields, image != null).saveKidDetails() }
    }

    /** Offers to save the kid in the phone's contacts; cancelling goes on all the same. */
    private fun showContactPrompt() {
        val binding = binding ?: return
        val name = binding.nameLayout.editText?.text.toString()
        val phone = binding.countryCodePicker.fullNumberWithPlus
        val usePhoto = kidPhotoPath != null
        trackingOrigin = "kid_profile"
        trackingStep = usePhoto
        val dialog = PromptDialog(requireContext())
        dialog.setOnCancelListener(KidProfileCancelListener(this, "kid_profile", usePhoto))
        dialog.setPositiveListener(KidContactSaveListener(dialog, this, "kid_profile", usePhoto, name, phone))
        dialog.show()
    }

    /** The cropped photo's file (TakePictureFragment). */
    override fun setImageUrl(imageUrl: String?) {
        kidPhotoPath = imageUrl
        // decodeFile gives null for a file it cannot decode, which leaves selectedImage null and
        // the photo view unchanged. setImageUrl(null) likewise clears both path and bitmap but
        // leaves the view as it was.
        selectedImage = imageUrl?.let { BitmapFactory.decodeFile(it) }
        selectedImage?.let { binding?.photoView?.setImageBitmap(it) }
    }

    /**
     * Null until the wearer has loaded.
     */
    override fun getWearerId(): String? = viewModel.wearerState.value?.objectId

    /**
     * Both continuations end in finishStep(), the move to finishFragment.
     */
    fun continueAfterDialog() = finishStep()

    fun continueAfterContactSave() = finishStep()

    fun finishStep() {
        findNavController().navigate(R.id.finishFragment)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
