package com.obvivel.momo.addfirstwatch.ui.fragments

import android.Manifest
import android.app.DatePickerDialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.obvivel.momo.R
import com.parse.ParseFile
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Calendar
import java.util.Date
import unnamed.AddWatchViewModel
import unnamed.DialogClickHandler
import unnamed.KidContactSaveListener
import unnamed.KidDetailsSaver
import unnamed.KidProfileCancelListener
import unnamed.PromptDialog
import unnamed.ScreenState

/**
 * The kid's profile: name, phone, birthday and photo are saved on the watch (KidDetailsSaver);
 * then, if chosen, the kid is offered for the phone's contacts (KidContactSaveListener) before the
 * last step.
 */
@AndroidEntryPoint
class KidProfileFragment : Hilt_KidProfileFragment() {

    class Binding(@JvmField val root: View) {
        @JvmField val photoView: ShapeableImageView = root.findViewById(R.id.photo_view)
        @JvmField val nameLayout: TextInputLayout = root.findViewById(R.id.name_layout)
        @JvmField val phoneLayout: TextInputLayout = root.findViewById(R.id.phone_layout)
        @JvmField val birthdayLayout: TextInputLayout = root.findViewById(R.id.birthday_layout)
        @JvmField val countryCodePicker: CountryCodePicker = root.findViewById(R.id.country_code_picker)
        @JvmField val saveContactCheck: MaterialCheckBox = root.findViewById(R.id.save_contact_check)
        @JvmField val progressIndicator: View = root.findViewById(R.id.progress_indicator)
        @JvmField val buttonNext: View = root.findViewById(R.id.button_next)
    }

    lateinit var binding: Binding

    val viewModel by activityViewModels<AddWatchViewModel>()

    @JvmField var injectedDependency: Any? = null

    @JvmField var selectedImage: Bitmap? = null
    @JvmField var kidPhotoPath: String? = null
    private var birthday: Date? = null

    /** Where the contact prompt came from and whether it used the photo, for its analytics. */
    @JvmField var pendingContactSource: String? = null
    @JvmField var pendingContactUsePhoto: Boolean = false
    @JvmField var trackingOrigin: String? = null
    @JvmField var trackingStep: Boolean? = null

    private var cameraUri: Uri? = null

    @JvmField
    val saveContactLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.trackContactPromptResult("returned", pendingContactSource, pendingContactUsePhoto)
            finishStep()
        }

    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) setPhoto(uri)
    }

    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val uri = cameraUri
        if (taken && uri != null) setPhoto(uri)
    }

    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) openCamera()
    }

    fun getCameraPermissionLauncher(): ActivityResultLauncher<String> = cameraPermissionLauncher

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.add_watch_kid_profile_fragment, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setProgressStep(3)
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneLayout.editText)
        viewModel.wearerState.value?.let { wearer ->
            wearer.firstName?.let { binding.nameLayout.editText?.setText(it) }
            wearer.phone?.let { binding.countryCodePicker.fullNumber = it }
        }
        binding.photoView.setOnClickListener {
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
                viewModel.photoState.value = null
                if (binding.saveContactCheck.isChecked) showContactPrompt() else finishStep()
            }
        }
    }

    private fun pickBirthday() {
        val calendar = Calendar.getInstance().apply { birthday?.let { time = it } }
        DatePickerDialog(requireContext(), { _, year, month, day ->
            birthday = Calendar.getInstance().apply { set(year, month, day, 0, 0, 0) }.time
            binding.birthdayLayout.editText?.setText(android.text.format.DateFormat.getDateFormat(requireContext()).format(birthday!!))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun save() {
        val name = binding.nameLayout.editText?.text?.toString()?.trim().orEmpty()
        binding.nameLayout.error = null
        binding.phoneLayout.error = null
        if (name.isEmpty()) {
            binding.nameLayout.error = getString(R.string.add_watch_label_kid_name)
            return
        }
        val hasPhone = !binding.phoneLayout.editText?.text.isNullOrBlank()
        if (hasPhone && !binding.countryCodePicker.isValidFullNumber) {
            binding.phoneLayout.error = getString(R.string.add_watch_kid_profile_label_error_phone_number)
            return
        }
        val fields = LinkedHashMap<String, Any?>()
        fields["firstName"] = name
        if (hasPhone) fields["phone"] = binding.countryCodePicker.fullNumberWithPlus
        birthday?.let { fields["birthday"] = it }
        selectedImage?.let { bitmap ->
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            fields["image"] = ParseFile("kid.jpg", stream.toByteArray())
        }
        val isNewKid = viewModel.wearerState.value?.firstName == null
        lifecycleScope.launch { KidDetailsSaver(viewModel, fields, isNewKid).saveKidDetails() }
    }

    /** Offers to save the kid in the phone's contacts; cancelling goes on all the same. */
    private fun showContactPrompt() {
        val name = binding.nameLayout.editText?.text.toString()
        val phone = binding.countryCodePicker.fullNumberWithPlus
        val usePhoto = kidPhotoPath != null
        val dialog = PromptDialog(requireContext())
        dialog.setOnCancelListener(KidProfileCancelListener(this, "kid_profile", usePhoto))
        dialog.setPositiveListener(KidContactSaveListener(dialog, this, "kid_profile", usePhoto, name, phone))
        dialog.show()
    }

    fun openGallery() {
        galleryLauncher.launch("image/*")
    }

    fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    fun openCamera() {
        val file = File(requireContext().cacheDir, "kid_photo.jpg")
        val uri = androidx.core.content.FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", file)
        cameraUri = uri
        cameraLauncher.launch(uri)
    }

    private fun setPhoto(uri: Uri) {
        val file = File(requireContext().cacheDir, "kid_photo_selected.jpg")
        requireContext().contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        kidPhotoPath = file.path
        selectedImage = android.graphics.BitmapFactory.decodeFile(file.path)
        binding.photoView.setImageBitmap(selectedImage)
    }

    override fun setImageUrl(imageUrl: String?) {
        kidPhotoPath = imageUrl
    }

    override fun getWearerId(): String? = viewModel.wearerState.value?.objectId

    fun continueAfterDialog() = finishStep()

    fun continueAfterContactSave() = finishStep()

    fun finishStep() {
        findNavController().navigate(R.id.finishFragment)
    }
}
