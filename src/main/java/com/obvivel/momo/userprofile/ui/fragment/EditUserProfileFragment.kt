package com.obvivel.momo.userprofile.ui.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.obvivel.momo.R
import com.parse.ParseUser
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.launch
import unnamed.AnalyticsFlowViewModel
import unnamed.EditProfileBinding
import unnamed.EditProfileViewModelLambda
import unnamed.ProfileClickListener

/**
 * Edit-profile screen: the signed-in user's first and last name, birthday, phone and photo. The
 * photo is taken or picked, cropped and saved at once; the other fields are saved by the save
 * button (ProfileClickListener) once they pass its checks. The view model is shared with the host
 * activity.
 */
@AndroidEntryPoint
class EditUserProfileFragment : Hilt_EditUserProfileFragment() {

    lateinit var binding: EditProfileBinding

    @Suppress("UNCHECKED_CAST")
    val profileViewModel: AnalyticsFlowViewModel by createViewModelLazy(
        AnalyticsFlowViewModel::class,
        EditProfileViewModelLambda(this, 0) as () -> ViewModelStore,
        EditProfileViewModelLambda(this, 1) as () -> CreationExtras,
        EditProfileViewModelLambda(this, 2) as () -> ViewModelProvider.Factory
    )

    /** The birthday shown in the form; null until the user has one. */
    var birthday: Date? = null

    private val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.setSupportActionBar(binding.toolbar)
        appCompatActivity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }
        binding.toolbar.setNavigationOnClickListener { appCompatActivity.onBackPressedDispatcher.onBackPressed() }

        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneNumberLayout.editText)
        showUser(ParseUser.getCurrentUser())

        binding.buttonSaveChanges.setOnClickListener(ProfileClickListener(this, 0))
        binding.buttonChangePhoto.setOnClickListener(ProfileClickListener(this, 1))
        binding.imageProfile.setOnClickListener(ProfileClickListener(this, 1))
        binding.birthdayLayout.editText!!.setOnClickListener(ProfileClickListener(this, 2))

        profileViewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.buttonSaveChanges.visibility = if (loading == true) View.INVISIBLE else View.VISIBLE
            binding.progressIndicator.visibility = if (loading == true) View.VISIBLE else View.INVISIBLE
        }
        profileViewModel.messages.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message.message, Toast.LENGTH_SHORT).show()
        }
    }

    /** Fills the form with the user's stored data. */
    private fun showUser(user: ParseUser?) {
        user ?: return
        binding.firstNameLayout.editText!!.setText(user.getString("firstName") ?: "")
        binding.lastNameLayout.editText!!.setText(user.getString("lastName") ?: "")
        user.getDate("birthday")?.let { showBirthday(it) }
        // A stored number in "+" form also sets the country; any other is read against the
        // country selected.
        val phone = user.getString("phone")
        if (phone != null) {
            if (phone.startsWith("+")) {
                binding.countryCodePicker.fullNumber = phone
            } else {
                binding.phoneNumberLayout.editText!!.setText(phone)
            }
        }
    }

    private fun showBirthday(date: Date) {
        birthday = date
        binding.birthdayLayout.editText!!.setText(dateFormat.format(date))
        binding.birthdayLayout.isErrorEnabled = false
    }

    /**
     * The day picked in the birthday picker, in UTC milliseconds. It is kept at noon of that day,
     * so the day stays the same when the stored time is shown a few time zones away.
     */
    fun setBirthday(selection: Long) {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = selection }
        val day = Calendar.getInstance().apply {
            clear()
            set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH), 12, 0, 0)
        }
        showBirthday(day.time)
    }

    /** The values that the save writes on the user. */
    fun collectFormValues(): LinkedHashMap<String, Any?> = linkedMapOf(
        "firstName" to binding.firstNameLayout.editText!!.text.toString().trim(),
        "lastName" to binding.lastNameLayout.editText!!.text.toString().trim(),
        "birthday" to birthday,
        "phone" to binding.countryCodePicker.fullNumberWithPlus
    )

    override fun getAvatarKey(): String = "user_${ParseUser.getCurrentUser()?.objectId}"

    /** The cropped photo is shown and saved as the user's photo at once. */
    override fun loadAvatar(s: String?) {
        s ?: return
        BitmapFactory.decodeFile(s)?.let { binding.imageProfile.setImageBitmap(it) }
        profileViewModel.viewModelScope.launch(profileViewModel.dispatcher) {
            profileViewModel.updateImage(s)
        }
    }
}
