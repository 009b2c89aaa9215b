/*
 * Fills the admin form from the current ParseUser, then copies each edit into formState, which
 * holds the field values, country codes and the list of failed checks. updateErrorBanner and
 * updateFieldError only read formState.errors, so the banner and the field styles change when they
 * are called. The photo takes a separate path: the chosen picture comes back through setImageUrl
 * and is compressed, then put on the user and saved in the background. The binding exists only
 * between onCreateView and onDestroyView, so the methods that can run outside that window return
 * when it is null.
 */
package com.obvivel.momo.linkwatch.ui.fragments

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.obvivel.momo.R
import com.parse.ParseFile
import com.parse.ParseUser
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivitySettingsButtonBinding
import unnamed.AdminDataBinding
import unnamed.AdminDataClickListener
import unnamed.AdminDataError2
import unnamed.AdminFormState
import unnamed.CallbackDispatcher2
import unnamed.CountryRepository
import unnamed.DialogClickHandler
import unnamed.DispatchingWrapper
import unnamed.ImageCompressor
import unnamed.PhoneNumberParser
import unnamed.PhotoCompressor
import unnamed.PhotoSaveCallback
import unnamed.SessionStore
import unnamed.ToolbarHelper

/**
 * The link-watch step with the admin's own data: first and last name, phone, e-mail and photo,
 * filled from the account. Its button checks and saves them on the user (AdminDataClickListener
 * action 0); the photo is changed through DialogClickHandler case 0 and saved at once.
 */
@AndroidEntryPoint
class AdminDataFragment : Hilt_AdminDataFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; null whenever the fragment has no view.
     */
    @JvmField
    var binding: ActivitySettingsButtonBinding? = null

    /** Given by the component (Hilt_AdminDataFragment). */
    @JvmField
    var compressor: PhotoCompressor? = null

    /**
     * Only used for the error colour; while it is null, a failed check leaves the field style
     * unchanged.
     */
    @JvmField
    var imageCompressor: ImageCompressor? = null

    /**
     * Holds the Lazy, not the store itself; the activity-scoped SessionStore is created or fetched
     * only on the first read of its value.
     */
    @JvmField
    val sessionStoreDelegate = activityViewModels<SessionStore>()

    /**
     * Made with the fragment, not the view, so values and errors survive a view being recreated.
     */
    val formState = AdminFormState(CountryRepository())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ActivitySettingsButtonBinding.inflateAdminData(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        val form = binding.binding as AdminDataBinding
        ToolbarHelper.setUpToolbar(this, binding.titleText as Toolbar, getString(R.string.linkwatch_label_step_admin_data))
        // With no logged-in user every getString is skipped and the fields are set to null, which
        // leaves them empty.
        val user = ParseUser.getCurrentUser()
        form.firstNameLayout.editText?.setText(user?.getString("firstName"))
        form.lastNameLayout.editText?.setText(user?.getString("lastName"))
        form.emailLayout.editText?.setText(user?.getString("email"))
        formState.nameField.value = user?.getString("firstName")
        formState.emailField.value = user?.getString("lastName")
        formState.confirmField.value = user?.getString("email")
        // The listener fires only on a later change, so the picker's starting country is copied
        // into formState right after it.
        form.countryCodePicker.setOnCountryChangeListener {
            formState.regionCode = form.countryCodePicker.selectedCountryNameCode
            formState.countryCode = form.countryCodePicker.selectedCountryCode
        }
        formState.regionCode = form.countryCodePicker.selectedCountryNameCode
        formState.countryCode = form.countryCodePicker.selectedCountryCode
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        formState.phoneCode.observe(viewLifecycleOwner, DispatchingWrapper(CallbackDispatcher2(this, 2), 2))
        // When there is no stored phone, or parse returns null, the phone field and phoneCode keep
        // their current values.
        PhoneNumberParser().parse(user?.getString("phone"), null)?.let {
            formState.phoneCode.value = it.countryCode
            form.phoneLayout.editText?.setText(it.nationalNumber)
        }
        // These listeners are added after the setText calls above, so the initial fill does not go
        // through them.
        form.firstNameLayout.editText?.addTextChangedListener { formState.nameField.value = it?.toString() }
        form.lastNameLayout.editText?.addTextChangedListener { formState.emailField.value = it?.toString() }
        form.phoneLayout.editText?.addTextChangedListener { formState.phoneNumber = it?.toString() }
        form.emailLayout.editText?.addTextChangedListener { formState.confirmField.value = it?.toString() }
        // The same listener class handles both clicks, told apart by its int: 1 for the banner and
        // 0 for the save button.
        form.errorBanner.setOnClickListener(AdminDataClickListener(this, 1))
        binding.primaryButton.setOnClickListener(AdminDataClickListener(this, 0))
        binding.photoView.setOnClickListener {
            // The handler receives the index of the tapped item: 0 is delete, 1 is take new and 2
            // is gallery.
            val items = arrayOf<CharSequence>(
                getString(R.string.photo_delete), getString(R.string.photo_take_new), getString(R.string.photo_select_from_gallery)
            )
            AlertDialog.Builder(requireContext()).setTitle(R.string.change_photo)
                .setItems(items, DialogClickHandler(this, 0)).show()
        }
        reloadPhotos()
    }

    /** Shows the banner while a field has not passed its check. */
    fun updateErrorBanner() {
        // Returns once the view is gone, because a check can finish after onDestroyView.
        val form = binding?.binding as AdminDataBinding? ?: return
        form.errorBanner.visibility = if (formState.errors.isEmpty()) View.GONE else View.VISIBLE
    }

    fun showToast(message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** Shows the account's photo again. */
    fun reloadPhotos() {
        // Returns when there is no view or when photoView is not an ImageView.
        val photoView = binding?.photoView as? android.widget.ImageView ?: return
        // With no user or no "image" file the url is null, and Glide then shows the default
        // picture through error().
        val url = ParseUser.getCurrentUser()?.getParseFile("image")?.url
        Glide.with(photoView).load(url).placeholder(R.drawable.momo_picture_default).error(R.drawable.momo_picture_default).into(photoView)
    }

    /** The cropped photo (TakePictureFragment): saved on the account at once (PhotoSaveCallback kind 0). */
    override fun setImageUrl(imageUrl: String?) {
        // Stops before any dialog is shown when there is no path or compress gives null.
        val bytes = imageUrl?.let { compressor?.compress(it) } ?: return
        val user = ParseUser.getCurrentUser() ?: return
        val progressDialog = ProgressDialog(requireActivity())
        progressDialog.setMessage(getString(R.string.progress_loading_momo))
        progressDialog.show()
        // Replaces the account's current "image" with a new file named admin.jpg.
        user.put("image", ParseFile("admin.jpg", bytes))
        // The progress dialog is passed to the callback, since this method never closes it.
        user.saveInBackground(PhotoSaveCallback(progressDialog, this, 0))
    }

    /**
     * The current user's objectId, or null when no one is logged in.
     */
    override fun getWearerId(): String? = ParseUser.getCurrentUser()?.objectId

    override fun onDestroyView() {
        // Cleared before super so later callbacks see null and return instead of touching the old
        // views.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** Shows the field in the error style while its check has failed. */
        @JvmStatic
        fun updateFieldError(fragment: AdminDataFragment, layout: TextInputLayout, error: AdminDataError2) {
            // A failed check gets the error colour from the injected instance; otherwise the
            // static applyInputState restores the normal style.
            if (fragment.formState.errors.contains(error)) {
                fragment.imageCompressor?.applyErrorColor(fragment.requireContext(), layout, true)
            } else {
                ImageCompressor.applyInputState(fragment.requireContext(), layout, true)
            }
        }
    }
}
