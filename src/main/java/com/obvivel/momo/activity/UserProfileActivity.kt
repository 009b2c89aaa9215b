/*
 * Shows and edits the signed-in ParseUser's profile: first and last name, birthday, phone, email,
 * password and profile photo. onResume takes the current user and fills the fields through
 * loadUserData, and onPause puts the edited names, birthday and phone back on that same object,
 * saving only if something changed. Email and password are changed in dialogs that validate their
 * input and save at once. The photo path runs from the floating button through permission checks
 * to the camera or the gallery, then through CropImageActivity, and ends in onActivityResult,
 * which uploads the cropped file and stores it on the user. The shared state is user, birthday and
 * photoPath, and photoPath survives recreation through the saved instance state.
 */
package com.obvivel.momo.activity

import android.Manifest
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseUser
import com.parse.SaveCallback
import com.obvivel.momo.R
import com.obvivel.momo.activity.CropImageActivity.CropImageRequest
import com.obvivel.momo.dialogs.MomoDialog
import com.obvivel.momo.utils.DeviceUtils
import com.obvivel.momo.utils.ImageUtils

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import timber.log.Timber

/**
 * Implements MomoDialogListener so the permission-rationale dialog can report its confirmation
 * here, and OnDateSetListener so the birthday picker hands the chosen date to onDateSet.
 */
class UserProfileActivity : AppCompatActivity(), MomoDialog.MomoDialogListener, DatePickerDialog.OnDateSetListener {

    /**
     * Used only by the debug log written when saving a new email fails.
     */
    private val TAG = UserProfileActivity::class.java.simpleName

    // Views
    private lateinit var emailEditText: TextInputEditText
    private lateinit var firstNameEditText: TextInputEditText
    private lateinit var lastNameEditText: TextInputEditText
    private lateinit var birthdayEditText: TextInputEditText
    private lateinit var phoneEditText: TextInputEditText
    private lateinit var profileImageView: ImageView
    private lateinit var userNameTextView: TextView
    private lateinit var collapsingToolbar: CollapsingToolbarLayout
    private lateinit var changePasswordButton: Button
    private lateinit var changeEmailButton: Button
    private lateinit var countryCodePicker: CountryCodePicker
    private lateinit var phoneInputLayout: TextInputLayout

    /**
     * Starts as the current moment, and the date picker opens on this value. onPause writes it to
     * the user only when the birthday field is non-blank, so this default is stored only after a
     * date has been picked or loaded.
     */
    private var birthday = Date()
    /**
     * Used only for display, with day and month as two digits: 5 March 1990 becomes "05/03/1990".
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    /**
     * Absolute path of the temporary file the camera app writes into. createImageFile sets it, and
     * the TAKE_IMAGE branch of onActivityResult reads it. It is kept in the saved instance state
     * because the activity may be recreated while the camera app is in front.
     */
    private var photoPath: String? = null
    /**
     * Refreshed from ParseUser.getCurrentUser() on every onResume. onPause, onWindowFocusChanged
     * and onActivityResult check it for null, while the click handlers dereference it directly.
     */
    private var user: ParseUser? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)
        // Restores the camera file path before any activity result can arrive, so a photo taken
        // before a recreation can still be found.
        photoPath = savedInstanceState?.getString("photoPath")
        user = ParseUser.getCurrentUser()

        val mToolbar = findViewById<Toolbar>(R.id.toolbar) as Toolbar?

        try {
            setSupportActionBar(mToolbar)
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar!!.setDisplayHomeAsUpEnabled(true)
                actionBar!!.setDisplayShowHomeEnabled(true)
                actionBar!!.setDisplayShowTitleEnabled(false)
            }
            // The navigation arrow closes this screen instead of using up-navigation.
            mToolbar!!.setNavigationOnClickListener { finish() }

        } catch (e: NullPointerException) {
            Timber.e(e)
        }

        emailEditText = findViewById<TextInputEditText>(R.id.edittext_user_email)
        userNameTextView = findViewById<TextView>(R.id.textview_user_name)
        collapsingToolbar = findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        // Placeholder title only, since updateHeaderName replaces it with the user's full name
        // once loadUserData runs in onResume.
        collapsingToolbar.title = getString(R.string.title_profile)
        phoneInputLayout = findViewById<TextInputLayout>(R.id.til_user_phone)

        countryCodePicker = findViewById<CountryCodePicker>(R.id.ccp) as CountryCodePicker
        phoneEditText = findViewById<TextInputEditText>(R.id.edittext_user_phone)
        // After registration, isValidFullNumber and fullNumberWithPlus combine the country
        // selected in the picker with the digits typed into this field. onPause and loadUserData
        // depend on that pairing.
        countryCodePicker.registerCarrierNumberEditText(phoneEditText)
        phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The error is cleared on every change and set again only when the text is non-blank
            // and not a valid number for the selected country. An empty field therefore shows no
            // error, and onPause skips saving a phone that is not valid.
            override fun afterTextChanged(s: Editable) {
                phoneInputLayout.isErrorEnabled = false
                if (s.isBlank()) {
                    // don't fail on empty strings
                } else if (!countryCodePicker.isValidFullNumber()) {
                    phoneInputLayout.error = getString(R.string.edittext_error_invalid_phone)
                    phoneEditText.requestFocus()
                }
            }
        })


        changeEmailButton = findViewById<Button>(R.id.button_change_email)
        // Opens a dialog with an email field and a confirmation field. The new address is saved
        // only after both fields pass validation.
        changeEmailButton.setOnClickListener {
            val builder = AlertDialog.Builder(this@UserProfileActivity)

            val dialogLayout = layoutInflater.inflate(R.layout.dialog_change_email, null)
            val emailTil = dialogLayout.findViewById<TextInputLayout>(R.id.til_email)
            val confirmTil = dialogLayout.findViewById<TextInputLayout>(R.id.til_confirm)

            emailTil.editText!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    emailTil.error = null
                }

                override fun afterTextChanged(editable: Editable) {
                    val s = editable.toString()
                    if (s != s.lowercase(Locale.ROOT)) {
                        emailTil.editText!!.setText(s.lowercase(Locale.ROOT))
                        emailTil.editText!!.setSelection(emailTil.editText!!.text.toString().length)
                    }
                }
            })

            confirmTil.editText!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    confirmTil.error = null
                }

                override fun afterTextChanged(editable: Editable) {
                    val s = editable.toString()
                    if (s != s.lowercase(Locale.ROOT)) {
                        confirmTil.editText!!.setText(s.lowercase(Locale.ROOT))
                        confirmTil.editText!!.setSelection(confirmTil.editText!!.text.toString().length)
                    }
                }
            })
            builder.setView(dialogLayout)
            builder.setTitle(getString(R.string.alert_change_email_title))
            builder.setNegativeButton(R.string.button_cancel, null)
            // The positive button gets no listener here. After show() a listener is attached to
            // the button itself, which replaces the default one that dismisses on any click, so
            // the dialog stays open when validation fails or the save errors.
            builder.setPositiveButton(R.string.button_accept, null)
            val dialog = builder.create()
            dialog.show()
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            if (positiveButton != null) {
                positiveButton.setOnClickListener(View.OnClickListener {
                    if (emailTil.editText!!.text == null || emailTil.editText!!.text!!.isBlank()) {
                        emailTil.error = getString(R.string.edittext_error_email)
                        return@OnClickListener
                    } else if (confirmTil.editText!!.text == null || confirmTil.editText!!.text!!.isBlank()) {
                        confirmTil.error = getString(R.string.edittext_error_confirm_email)
                        return@OnClickListener
                    } else if (confirmTil.editText!!.text.toString().trim() != emailTil.editText!!.text.toString().trim()) {
                        confirmTil.error = getString(R.string.edittext_error_emails_dont_match)
                        return@OnClickListener
                    } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(emailTil.editText!!.text.toString().trim()).matches()) {
                        emailTil.error = getString(R.string.edittext_error_email)
                        return@OnClickListener
                    }

                    val email = emailTil.editText!!.text.toString().trim()
                    // The username follows the email whenever "fb" is absent or false. When "fb"
                    // is true only the email changes.
                    user!!.email = email
                    if (user!!.has("fb")) {
                        if (!user!!.getBoolean("fb")) {
                            user!!.username = email
                        }
                    } else {
                        // default
                        user!!.username = email
                    }

                    // Kept on screen until the save callback runs, whichever way the save ends.
                    val progressDialog = ProgressDialog(this@UserProfileActivity)
                    progressDialog.setMessage(getString(R.string.progress_changing_email))
                    progressDialog.show()

                    user!!.saveInBackground(object : SaveCallback {
                        override fun done(e: ParseException?) {
                            progressDialog.dismiss()
                            if (e != null) {
                                Log.d(TAG, "${e.message}/${e.code}/$email")
                                // Both fields are reverted because otherwise the local user would
                                // still hold the rejected email and username. The isDirty check in
                                // onPause would then find them and queue them for saving
                                // eventually.
                                user!!.revert("email")
                                user!!.revert("username")
                                // The dialog is left open so the user can correct the address.
                                Toast.makeText(this@UserProfileActivity, mapEmailErrorMessage(e), Toast.LENGTH_LONG).show()
                            } else {
                                Toast.makeText(this@UserProfileActivity, getString(R.string.toast_email_changed), Toast.LENGTH_LONG).show()
                                emailEditText.setText(email)
                                dialog.dismiss()
                            }
                        }
                    })
                })
            }

        }

        changePasswordButton = findViewById<Button>(R.id.button_change_password)
        // Same pattern as the email dialog: validate on the positive button, which stays open, and
        // save at once.
        changePasswordButton.setOnClickListener {
            val builder = AlertDialog.Builder(this@UserProfileActivity)

            val dialogLayout = layoutInflater.inflate(R.layout.dialog_change_password, null)
            val passwordTil = dialogLayout.findViewById<TextInputLayout>(R.id.til_password)
            val confirmTil = dialogLayout.findViewById<TextInputLayout>(R.id.til_confirm)
            // The same watcher is added to both fields, so editing either one clears the errors on
            // both.
            val watcher = object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    passwordTil.error = null
                    confirmTil.error = null
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable) {}
            }
            passwordTil.editText!!.addTextChangedListener(watcher)
            confirmTil.editText!!.addTextChangedListener(watcher)
            builder.setView(dialogLayout)
            builder.setTitle(getString(R.string.alert_title_change_password))
            builder.setNegativeButton(R.string.button_cancel, null)
            builder.setPositiveButton(R.string.button_accept, null)
            val dialog = builder.create()
            dialog.show()
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            if (positiveButton != null) {
                positiveButton.setOnClickListener(View.OnClickListener {
                    // Same order as the email checks, without a pattern check. The password is
                    // trimmed before it is set.
                    if (passwordTil.editText!!.text == null || passwordTil.editText!!.text!!.isBlank()) {
                        passwordTil.error = getString(R.string.edittext_error_password)
                        return@OnClickListener
                    } else if (confirmTil.editText!!.text == null || confirmTil.editText!!.text!!.isBlank()) {
                        confirmTil.error = getString(R.string.edittext_error_confirm_password)
                        return@OnClickListener
                    } else if (confirmTil.editText!!.text.toString().trim() != passwordTil.editText!!.text.toString().trim()) {
                        confirmTil.error = getString(R.string.edittext_error_passwords_dont_match)
                        return@OnClickListener
                    }

                    val progressDialog = ProgressDialog(this@UserProfileActivity)
                    progressDialog.setMessage(getString(R.string.progress_changing_password))
                    progressDialog.show()
                    // This local value shadows the user field and takes a fresh reference to the
                    // current user for the password save.
                    val user = ParseUser.getCurrentUser()
                    user.setPassword(passwordTil.editText!!.text.toString().trim())
                    user.saveInBackground(object : SaveCallback {
                        override fun done(e: ParseException?) {
                            progressDialog.dismiss()
                            if (e != null) {
                                Toast.makeText(this@UserProfileActivity, R.string.toast_error_changing_password, Toast.LENGTH_LONG).show()
                            } else {
                                Toast.makeText(this@UserProfileActivity, R.string.toast_password_changed, Toast.LENGTH_LONG).show()
                                dialog.dismiss()
                            }
                        }
                    })
                })
            }

        }

        profileImageView = findViewById<ImageView>(R.id.image_profile)
        firstNameEditText = findViewById<TextInputEditText>(R.id.edittext_user_first_name)
        firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The header is rebuilt on every keystroke in either name field, reading the other
                // field's current text.
                updateHeaderName(s.toString(), lastNameEditText.text.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
        lastNameEditText = findViewById<TextInputEditText>(R.id.edittext_user_last_name)
        lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateHeaderName(firstNameEditText.text.toString(), s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
        birthdayEditText = findViewById<TextInputEditText>(R.id.edittext_user_birthday)
        // The picker opens on the current birthday. maxDate set to now means no future date can be
        // chosen. When DeviceUtils.useHoloDatePicker() is true, the Holo light dialog theme is
        // passed to the picker.
        birthdayEditText.setOnClickListener({
            val cal = Calendar.getInstance()
            cal.time = birthday

            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH)
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val picker = if (DeviceUtils.useHoloDatePicker()) DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog, this, year, month, day) else DatePickerDialog(this, this, year, month, day)
            val datePicker = picker.datePicker
            val now = Calendar.getInstance()
            datePicker.maxDate = now.timeInMillis
            picker.show()
        })

        val fab = findViewById<FloatingActionButton>(R.id.fab_add_image)
        fab.setOnClickListener {
            // The order of these items fixes the which values handled below: 0 deletes the photo,
            // 1 takes a new one, 2 picks from the gallery.
            val items = arrayOfNulls<CharSequence>(3)
            items[0] = getString(R.string.photo_delete)
            items[1] = getString(R.string.photo_take_new)
            items[2] = getString(R.string.photo_select_from_gallery)
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.change_photo))
            builder.setItems(items) { dialog, which ->
                when (which) {
                    0 -> {
                        val progressDialog = ProgressDialog(this)
                        progressDialog.setMessage(getString(R.string.progress_deleting_photo))
                        progressDialog.show()
                        // Deleting removes the "image" field and saves at once. loadUserData
                        // refreshes the text fields, while the picture itself is reloaded by
                        // onWindowFocusChanged when the window regains focus.
                        user!!.remove("image")
                        user!!.saveInBackground(object : SaveCallback {
                            override fun done(e: ParseException?) {
                                progressDialog.dismiss()
                                if (e != null) {
                                    Toast.makeText(this@UserProfileActivity, getString(R.string.toast_error_deleting_photo), Toast.LENGTH_LONG).show()
                                } else {
                                    /*
                                    Call refresh data again
                                     */
                                    loadUserData()
                                }
                            }
                        })
                    }
                    1 -> {
                        if (hasMediaPermissions()) {
                            openCamera()
                        } else {
                            // Request code 4 stands for the camera and 5 for the gallery, here and
                            // in handlePhotoRequest, onPermissionDialogConfirmed and
                            // onRequestPermissionsResult.
                            handlePhotoRequest(4)
                        }
                    }
                    2 -> {
                        if (hasMediaPermissions()) {
                            openGallery()
                        } else {
                            handlePhotoRequest(5)
                        }
                    }
                }
            }

            builder.setNegativeButton(R.string.button_cancel, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            })
            builder.show()
        }

    }

    /**
     * If the system says a rationale should be shown for any of the three permissions, the
     * MomoDialog is shown with the request code, and its confirmation later arrives in
     * onPermissionDialogConfirmed. Otherwise all three permissions are requested at once under the
     * same code, including camera for a gallery request.
     */
    private fun handlePhotoRequest(requestCode: Int) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // Codes 4 and 5 pass through unchanged, and any other code becomes -1.
            var msgResId = -1
            when (requestCode) {
                4 -> msgResId = 4
                5 -> msgResId = 5
            }
            val fm = supportFragmentManager
            // The "momoDialog" tag lookup stops repeated taps from stacking more than one
            // rationale dialog.
            if (fm.findFragmentByTag("momoDialog") == null) {

                val momoDialog = MomoDialog.Builder(this)
                        .setRequestCode(msgResId)
                        .build()
                momoDialog.show(fm, "momoDialog")
            }
        } else {
            ActivityCompat.requestPermissions(this,
                    arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA),
                    requestCode)
        }
    }

    /**
     * Creates an empty .png file in the app's external Pictures directory. Its prefix is imageName
     * followed by the current time in milliseconds, and createTempFile adds its own unique part.
     * As a side effect it records the file's path in photoPath.
     */
    @Throws(IOException::class)
    private fun createImageFile(imageName: String): File {
        // Create a temporary image file
        val mImageFileLocation = File.createTempFile(imageName + "" + System.currentTimeMillis(), ".png", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        photoPath = mImageFileLocation.absolutePath
        return mImageFileLocation
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore in onCreate.
        outState.putString("photoPath", photoPath)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_user_profile, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Opens UserSettingsActivity. Every other item falls through to the default handling.
        if (item.itemId == R.id.menu_user_settings) {
            startActivity(Intent(this, UserSettingsActivity::class.java))
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * month arrives zero-based, as Calendar expects, so picking 1990, 2, 5 gives 5 March 1990.
     * Setting the time to 12:00:00 keeps the same calendar day when the instant is later shown in
     * any zone less than twelve hours away.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        cal.set(Calendar.HOUR_OF_DAY, 12)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        birthday = cal.time
        this.birthdayEditText.setText(dateFormat.format(birthday))
    }

    /**
     * Copies the edited fields onto the user when the screen goes to the background. Blank names
     * and a blank birthday are skipped, so they never clear stored values. The phone is written
     * only if it is valid, in "+" form. saveEventually runs only when something changed, and
     * includes any changes still on the object.
     */
    override fun onPause() {
        super.onPause()
        if (user != null) {
            if (!firstNameEditText.text!!.isBlank()) {
                user!!.put("firstName", firstNameEditText.text.toString())
            }
            if (!lastNameEditText.text!!.isBlank()) {
                user!!.put("lastName", lastNameEditText.text.toString())
            }
            if (!birthdayEditText.text!!.isBlank()) {
                user!!.put("birthday", birthday)
            }
            if (countryCodePicker.isValidFullNumber()) {
                user!!.put("phone", countryCodePicker.fullNumberWithPlus)
            }
            if (user!!.isDirty) {
                user!!.saveEventually()
            }
        }
    }


    /**
     * Reloads on every return to the screen, which overwrites the fields with the user's values.
     * Edits made before leaving survive because onPause has already put them on the same object.
     * Without a signed-in user the screen closes.
     */
    override fun onResume() {
        super.onResume()
        if (ParseUser.getCurrentUser() != null) {
            user = ParseUser.getCurrentUser()
            loadUserData()
        } else {
            finish()
        }

    }

    /**
     * USERNAME_TAKEN gets the same message as EMAIL_TAKEN because the email flow usually sets the
     * username to the new address. Any other code falls back to the generic email error.
     */
    private fun mapEmailErrorMessage(e: ParseException): String {
        return when (e.code) {
            ParseException.INVALID_EMAIL_ADDRESS -> getString(R.string.toast_error_invalid_email)
            ParseException.USERNAME_TAKEN,
            ParseException.EMAIL_TAKEN -> getString(R.string.toast_error_email_taken)
            else -> getString(R.string.toast_error_changing_email)
        }
    }

    /**
     * Missing names become empty strings. A stored phone starting with "+" goes to the picker,
     * which splits off the country code. Otherwise the raw text goes into the field and pairs with
     * whatever country the picker currently shows. The validity check after that runs whether or
     * not a phone was stored.
     */
    private fun loadUserData() {
        val firstName = if (user!!.has("firstName")) user!!.getString("firstName")!! else ""
        val lastName = if (user!!.has("lastName")) user!!.getString("lastName")!! else ""
        firstNameEditText.setText(firstName)
        lastNameEditText.setText(lastName)
        updateHeaderName(firstName, lastName)
        if (user!!.has("phone")) {
            if (user!!.getString("phone")!!.startsWith('+')) {
                countryCodePicker.setFullNumber(user!!.getString("phone"))
            } else {
                phoneEditText.setText(user!!.getString("phone"))
            }
        }
        if (!countryCodePicker.isValidFullNumber()) {
            phoneInputLayout.error = getString(R.string.edittext_error_invalid_phone)
            phoneEditText.requestFocus()
        }
        if (user!!.has("birthday")) {
            // birthday is replaced only when the user has one. Otherwise it keeps its earlier
            // value while the field is cleared.
            birthday = user!!.getDate("birthday")!!
        }
        birthdayEditText.setText(if (user!!.has("birthday")) dateFormat.format(user!!.getDate("birthday")) else "")

        // The password button is hidden only when "fb" is present and true.
        changePasswordButton.visibility = if (!user!!.has("fb") || !user!!.getBoolean("fb")) View.VISIBLE else View.GONE
        emailEditText.setText(if (user!!.has("email")) user!!.email else "")
    }

    private fun updateHeaderName(firstName: String, lastName: String) {
        // A missing name still leaves the space: ("Ana", "") gives "Ana ".
        val fullName = firstName + " " + lastName
        collapsingToolbar.title = fullName
        userNameTextView.text = fullName
    }

    /**
     * Only the first result is checked, which is WRITE_EXTERNAL_STORAGE in every request made
     * here. openCamera re-checks all three permissions and returns silently if any is missing,
     * while openGallery opens without checking.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                4 -> openCamera()
                5 -> openGallery()
            }
        } else {
            Toast.makeText(this, R.string.toast_error_no_photo_permissions, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (user != null) {
                // Runs each time the window regains focus, including after dialogs close and other
                // activities return, so a newly saved photo appears then. With no "image" field a
                // null URL is passed along with the placeholder drawable.
                val profilePic = if (user!!.has("image")) user!!.getParseFile("image")!!.url else null
                ImageUtils.loadImage(profileImageView, profilePic, 2.0f, 0, R.drawable.ic_momo_space)
            }

        }
    }

    /**
     * True only when all three permissions are granted. The camera and gallery items open directly
     * only in that case.
     */
    private fun hasMediaPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    private fun openCamera() {
        if (!hasMediaPermissions()) return
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity is null when no app can handle image capture, and then nothing happens.
        if (intent.resolveActivity(packageManager) != null) {
            try {
                // The file name is built from the user's objectId. FileProvider turns the file
                // into a content Uri under the app's authority so the camera app can write the
                // full image into it.
                val imageFile = createImageFile(user!!.objectId)
                val photoUri = FileProvider.getUriForFile(this,
                        "com.obvivel.momo.fileprovider", imageFile)

                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)

                // The request code is the ordinal of TAKE_IMAGE, matched in onActivityResult.
                startActivityForResult(intent, CropImageRequest.TAKE_IMAGE.ordinal)

            } catch (ex: IOException) {
                Toast.makeText(this, R.string.toast_error_camera, Toast.LENGTH_LONG).show()
            }

        }
    }

    private fun openGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // Lets the user pick any image type. The result comes back under the ordinal of
        // PICK_IMAGE.
        startActivityForResult(Intent.createChooser(intent, "Elegir foto"),
                CropImageRequest.PICK_IMAGE.ordinal)
    }

    /**
     * Nothing needs undoing when the rationale dialog is dismissed without confirming.
     */
    override fun onDialogDismissed() {}

    override fun onPermissionDialogConfirmed(requestCode: Int) {
        when (requestCode) {
            // After the rationale dialog is confirmed, the camera request asks for storage and
            // camera, the gallery request only for storage. The answer comes back to
            // onRequestPermissionsResult under the same code.
            4 -> {
                ActivityCompat.requestPermissions(this@UserProfileActivity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 4)
            }
            5 -> {
                ActivityCompat.requestPermissions(this@UserProfileActivity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                        5)
            }
        }
    }


    /**
     * Results are told apart by CropImageRequest ordinals. A picked or taken image goes to
     * CropImageActivity, passed as the "imageUri" string with the user's objectId under
     * "deviceId". The crop result is then uploaded, and unknown codes go to the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CropImageRequest.PICK_IMAGE.ordinal) {
            if (resultCode == RESULT_OK && data != null) {
                if (data.data != null && user != null) {
                    startActivityForResult(Intent(this, CropImageActivity::class.java).putExtra("imageUri", data.data!!.toString()).putExtra("deviceId", user!!.objectId), CropImageRequest.CROP_IMAGE.ordinal)
                }
            }
        } else if (requestCode == CropImageRequest.TAKE_IMAGE.ordinal) {
            // The camera returns no data because it writes to EXTRA_OUTPUT, so the file is found
            // through photoPath.
            if (resultCode == RESULT_OK && photoPath != null && user != null) {
                val imageUri = Uri.fromFile(File(photoPath))
                startActivityForResult(Intent(this, CropImageActivity::class.java).putExtra("imageUri", imageUri.toString()).putExtra("deviceId", user!!.objectId), CropImageRequest.CROP_IMAGE.ordinal)
            }
        } else if (requestCode == CropImageRequest.CROP_IMAGE.ordinal) {
            if (resultCode == RESULT_OK && data != null) {
                val progressDialog = ProgressDialog(this).apply {
                    setMessage(getString(R.string.progress_saving_photo))
                    show()
                }

                // The cropped image's Uri path is read as a local file path and wrapped in a
                // ParseFile.
                val path = data.data!!.path!!
                val file = File(path)
                val parseFile = ParseFile(file)

                // The file is uploaded first so that "image" is set on the user only once the file
                // exists on the server. The progress dialog closes on failure at either step, and
                // the text fields are reloaded only after both saves succeed.
                parseFile.saveInBackground(object : SaveCallback {
                    override fun done(e: ParseException?) {
                        if (e != null) {
                            Timber.e(e)
                            progressDialog.dismiss()
                            Toast.makeText(this@UserProfileActivity, R.string.toast_error_saving_photo, Toast.LENGTH_LONG).show()

                        } else {
                            user!!.put("image", parseFile)
                            user!!.saveInBackground(object : SaveCallback {
                                override fun done(e: ParseException?) {
                                    progressDialog.dismiss()
                                    if (e != null) {
                                        Timber.e(e)
                                        Toast.makeText(this@UserProfileActivity, R.string.toast_error_saving_photo, Toast.LENGTH_LONG).show()
                                    } else {
                                        Toast.makeText(this@UserProfileActivity, R.string.toast_photo_saved, Toast.LENGTH_LONG).show()
                                        loadUserData()
                                    }
                                }
                            })

                        }
                    }
                })

            }
        } else {
            // Codes not owned by this screen go to the default handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


}
