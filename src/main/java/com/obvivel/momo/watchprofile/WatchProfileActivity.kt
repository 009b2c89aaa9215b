/*
 * Shows and edits one Wearer record in the Parse backend, chosen by the objectId extra of the
 * starting intent. Every onResume fetches the record, and refreshWearer copies its fields into the
 * form. Text watchers check weight, height and phone and keep the title in step with the names.
 * onPause writes the form back and queues a save only when something changed. A photo goes from
 * the options dialog through the permission checks to the camera or gallery, then through
 * CropImageActivity, and is uploaded as a ParseFile before it is attached to the Wearer.
 */
package com.obvivel.momo.watchprofile

import android.Manifest
import android.app.Activity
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
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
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
import com.parse.GetCallback
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.SaveCallback
import com.obvivel.momo.R
import com.obvivel.momo.cropimage.CropImageActivity
import com.obvivel.momo.utils.ui.MomoDialogFragment

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import timber.log.Timber

import unnamed.DialogClickHandler
import unnamed.ImageLoader
import unnamed.MomoDialogListener

/**
 * The activity passes itself as the DatePickerDialog callback, so the picker reports back through
 * onDateSet. It also passes itself to MomoDialogFragment as its listener, so a permission
 * explanation's OK button lands in onDialogPositiveClick.
 */
@Suppress("DEPRECATION")
class WatchProfileActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener, MomoDialogListener {
    private lateinit var firstNameEditText: TextInputEditText
    private lateinit var lastNameEditText: TextInputEditText
    private lateinit var birthdayEditText: TextInputEditText
    private lateinit var phoneEditText: TextInputEditText
    private lateinit var weightEditText: TextInputEditText
    private lateinit var weightLayout: TextInputLayout
    private lateinit var heightEditText: TextInputEditText
    private lateinit var heightLayout: TextInputLayout
    private lateinit var watchNameView: TextView
    private lateinit var toolbarLayout: CollapsingToolbarLayout
    private lateinit var profileImageView: ImageView
    private lateinit var addImageButton: FloatingActionButton
    private lateinit var phoneLayout: TextInputLayout
    private lateinit var countryCodePicker: CountryCodePicker
    /**
     * Absolute path of the file that the camera was told to write into; set by createImageFile and
     * read when the TAKE_IMAGE result arrives.
     */
    private var imagePath: String? = null
    /**
     * Starts as the current moment; it sets where the date picker opens and is what onPause
     * stores, while the birthday text box only displays it.
     */
    private var birthday = Date()
    @JvmField
    var wearer: ParseObject = ParseObject.createWithoutData("Wearer", "")
    /**
     * Used only to format dates for display; the birthday text is never parsed back, because the
     * Date in birthday is the value that gets saved.
     */
    private val dateFormat : SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    private val tag: String = this::class.java.simpleName

    /**
     * Reassigned on every onResume, so it always refers to the dialog of the latest fetch.
     */
    lateinit var progressDialog: ProgressDialog

    /**
     * Request permissions if needed, explaining them first with a dialog when the system asks for it
     * @param requestCode 4 to take a photo, 5 to pick one from the gallery
     */
    fun handlePhotoPermissions(requestCode: Int) {
        // A rationale for any one of the three permissions is enough to show the explanation
        // dialog first; otherwise all three are requested at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // Only codes 4 and 5 are forwarded to the dialog; any other code leaves -1, which
            // onDialogPositiveClick ignores.
            var dialogRequestCode: Int = -1
            when (requestCode) {
                4 -> {
                    dialogRequestCode = 4
                }
                5 -> {
                    dialogRequestCode = 5
                }
            }
            // Check if the dialog has previously been created
            if (supportFragmentManager.findFragmentByTag("momoDialog") == null) {
                // Display a dialog with an OK/Cancel to request the missing permissions if not created before
                val alertDialog = MomoDialogFragment()
                // The "type" argument carries the request code, so the OK button can later request
                // permissions under that same code.
                alertDialog.arguments = Bundle().apply { putInt("type", dialogRequestCode) }
                alertDialog.listener = this
                alertDialog.show(supportFragmentManager, "momoDialog")
            }
        } else {
            // Request the missing permissions
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA),
                requestCode)
        }
    }

    /**
     * createTempFile adds its own unique characters and the ".png" suffix to prefix plus the
     * current milliseconds, inside the app's own Pictures directory.
     */
    private fun createImageFile(prefix : String): File {
        val image: File = File.createTempFile(prefix + System.currentTimeMillis(), ".png", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        // Recorded so onActivityResult can find the photo, because the camera result does not
        // carry the file location.
        imagePath = image.absolutePath
        return image
    }

    /**
     * True only when read storage, write storage and camera are all granted; one missing
     * permission makes it false.
     */
    fun hasPhotoPermissions(): Boolean {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            && (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * This does not check permissions itself; callers reach it after the grant in
     * onRequestPermissionsResult.
     */
    fun startGalleryPicker() {
        // Create intent to Open Gallery picker
        val getIntent: Intent = Intent(Intent.ACTION_GET_CONTENT)
        getIntent.type = "image/*"
        // Intent to grab a picture from the user choosing app
        startActivityForResult(Intent.createChooser(getIntent, getString(R.string.photo_select_from_gallery)), CropImageActivity.CropImageRequest.PICK_IMAGE.ordinal)
    }

    private fun updateNameViews(firstName: String?, lastName: String?) {
        // Callers in this class pass non-null strings; an empty part leaves a stray space, for
        // example "Ana" and "" give "Ana ".
        val fullName: String = firstName + " " + lastName
        toolbarLayout.setTitle(fullName)
        watchNameView.text = fullName
    }

    /**
     * Use the camera to take a photo
     */
    fun takePhoto() {
        // If any permission is missing, the method returns without prompting; the permission flow
        // starts in handlePhotoPermissions.
        val takePictureIntent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (hasPhotoPermissions()) {
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(packageManager)?.also {
                // Create the File where the photo should go
                try {
                    // The deviceId becomes the file name prefix; a Wearer without one goes to the
                    // IOException branch and shows the camera error toast.
                    val wearerId : String =  wearer.getString("deviceId") ?: throw IOException("No deviceId")
                    val photoFile: File = createImageFile(wearerId)
                    // Continue only if the File was successfully created
                    photoFile.also {
                        // The authority string must match the FileProvider declared for the app;
                        // the camera writes the full-size image to the resulting URI.
                        val photoURI: Uri? = FileProvider.getUriForFile(this, "com.obvivel.momo.fileprovider", it)
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(takePictureIntent, CropImageActivity.CropImageRequest.TAKE_IMAGE.ordinal)
                    }
                } catch (exception: IOException) {
                    Toast.makeText(this, R.string.toast_error_camera, Toast.LENGTH_LONG).show()
                } catch (exception: IllegalStateException) {
                    // An IllegalStateException raised while reading the Wearer or creating the
                    // file closes the screen instead of only showing a toast.
                    Toast.makeText(this, R.string.toast_error_finding_momo, Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        }
    }

    /**
     * Removes the photo: removing the key and saving leaves the Wearer with no image, so
     * refreshWearer then shows the placeholder.
     */
    fun deletePhoto() {
        // This dialog is a local one and is separate from the progressDialog field that onResume
        // uses.
        val progressDialog: ProgressDialog = ProgressDialog(this@WatchProfileActivity)
        progressDialog.setMessage(getString(R.string.progress_deleting_photo))
        progressDialog.show()
        wearer.remove("image")
        wearer.saveInBackground(object: SaveCallback {
            override fun done(exception: ParseException?) {
                progressDialog.dismiss()
                if (exception != null) {
                    Toast.makeText(this@WatchProfileActivity, R.string.toast_error_deleting_photo, Toast.LENGTH_LONG).show()
                } else {
                    // Refresh the views without the photo
                    refreshWearer()
                }
            }
        })
    }

    /**
     * Absent name keys become empty strings. Setting each name box fires its text watcher, which
     * already redraws the title before updateNameViews runs at the end.
     */
    fun refreshWearer() {
        val firstName: String = if (wearer.has("firstName")) wearer.getString("firstName")!! else ""
        val lastName: String = if (wearer.has("lastName")) wearer.getString("lastName")!! else ""
        firstNameEditText.setText(firstName)
        lastNameEditText.setText(lastName)
        updateNameViews(firstName, lastName)
        if (wearer.has("phone")) {
            // A stored number beginning with '+' is given to the picker as a full number, so it
            // sets the country code together with the local part. Any other number goes into the
            // text box as it stands.
            if (wearer.getString("phone")!!.startsWith('+')) {
                countryCodePicker.setFullNumber(wearer.getString("phone"))
            } else {
                phoneEditText.setText(wearer.getString("phone"))
            }
        }
        // The check is repeated here so that an invalid stored number shows its error as soon as
        // the record loads, not only after the user edits it.
        if (!phoneEditText.text.isNullOrBlank() && !countryCodePicker.isValidFullNumber()) {
            phoneLayout.error = getString(R.string.edittext_error_invalid_phone)
            phoneEditText.requestFocus()
        }
        if (wearer.has("birthday")) {
            // Kept in the field so the date picker opens on the stored birthday and onPause writes
            // it back unchanged.
            birthday = wearer.getDate("birthday")!!
        }
        birthdayEditText.setText(if (wearer.has("birthday")) dateFormat.format(wearer.getDate("birthday")) else "")
        // If the stored number is not a whole number, the weight watcher rejects its text, and
        // onPause would then drop the value.
        weightEditText.setText(if (wearer.has("weight")) wearer.getNumber("weight").toString() else "")
        heightEditText.setText(if (wearer.has("height")) wearer.getNumber("height").toString() else "")
        val imageUrl: String? = if (wearer.has("image")) wearer.getParseFile("image")!!.url else null
        ImageLoader.load(profileImageView, imageUrl, R.drawable.ic_momo_space)
    }

    /**
     * Implementation of onDialogPositiveClick declared in MomoDialogListener
     * @param requestCode code identifying the MomoDialogFragment caller
     */
    override fun onDialogPositiveClick(requestCode: Int) {
        // The OK button of the explanation dialog leads here, and the request code carries on to
        // onRequestPermissionsResult. Any other code, such as -1, does nothing.
        when (requestCode) {
            5 -> {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA),
                    5)
            }
            4 -> {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA),
                    4)
            }
        }
    }

    /**
     * Result from taking, choosing or cropping a photo
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        // The three request codes are ordinals of CropImageActivity.CropImageRequest, so
        // reordering that enum changes which branch a result reaches.
        if (requestCode == CropImageActivity.CropImageRequest.PICK_IMAGE.ordinal) {
            // The picked content URI and the deviceId are passed to the crop screen; a result
            // without data, or a Wearer without deviceId, is ignored.
            if (resultCode == Activity.RESULT_OK && resultData != null && wearer.has("deviceId")) {
                Log.d(tag, "pick " + resultData.data)
                val intent: Intent = Intent(this, CropImageActivity::class.java)
                    .putExtra("imageUri", resultData.data.toString())
                    .putExtra("deviceId", wearer.getString("deviceId"))
                startActivityForResult(intent, CropImageActivity.CropImageRequest.CROP_IMAGE.ordinal)
            }
        } else if (requestCode == CropImageActivity.CropImageRequest.TAKE_IMAGE.ordinal) {
            if (resultCode == Activity.RESULT_OK
                && wearer.has("deviceId")) {
                // The image is read back from imagePath, which takePhoto set through
                // createImageFile, because the camera output was directed to that file.
                val cameraImage : File = File(imagePath)
                val uri : Uri = Uri.fromFile(cameraImage)
                val intent: Intent = Intent(this, CropImageActivity::class.java)
                    .putExtra("imageUri", uri.toString())
                    .putExtra("deviceId", wearer.getString("deviceId"))
                startActivityForResult(intent, CropImageActivity.CropImageRequest.CROP_IMAGE.ordinal)
            }
        } else if (requestCode == CropImageActivity.CropImageRequest.CROP_IMAGE.ordinal) {
            if (resultCode == Activity.RESULT_OK && resultData != null) {
                val progressDialog: ProgressDialog = ProgressDialog(this)
                progressDialog.setMessage(getString(R.string.progress_saving_photo))
                progressDialog.show()
                // The crop screen must return a URI whose path is a readable local file; the
                // ParseFile is built straight from it.
                val file = File(resultData.data!!.path!!)
                val parseFile : ParseFile = ParseFile(file)
                // The upload runs in two steps, first the file and then the Wearer that points to
                // it. The progress dialog is dismissed in the file-failure branch or once the
                // Wearer save finishes.
                parseFile.saveInBackground(object: SaveCallback {
                    override fun done(exception: ParseException?) {
                        if (exception != null) {
                            exception.printStackTrace()
                            progressDialog.dismiss()
                            Toast.makeText(this@WatchProfileActivity, R.string.toast_error_saving_photo, Toast.LENGTH_LONG).show()
                        } else {
                            wearer.put("image", parseFile)
                            wearer.saveInBackground(object: SaveCallback {
                                override fun done(exception: ParseException?) {
                                    progressDialog.dismiss()
                                    if (exception != null) {
                                        exception.printStackTrace()
                                        Toast.makeText(this@WatchProfileActivity, R.string.toast_error_saving_photo, Toast.LENGTH_LONG).show()
                                    } else {
                                        Toast.makeText(this@WatchProfileActivity, R.string.toast_photo_saved, Toast.LENGTH_LONG).show()
                                        // On success the form is reloaded from the updated object,
                                        // so the new image URL is shown.
                                        refreshWearer()
                                    }
                                }
                            })
                        }
                    }
                })
            }
        } else {
            super.onActivityResult(requestCode, resultCode, resultData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every lateinit view must be assigned before any text change occurs, because the watchers
        // call updateNameViews, which reads watchNameView.
        setContentView(R.layout.activity_watch_profile)

        // Get toolbar layout to modify title
        toolbarLayout = findViewById(R.id.collapsing_toolbar)
        // Generic title shown until refreshWearer replaces it with the wearer's name.
        toolbarLayout.setTitle(getString(R.string.title_profile))

        // Get views to display watch photo
        profileImageView = findViewById(R.id.image_profile)
        addImageButton = findViewById(R.id.fab_add_image)
        addImageButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                // Show change photo options dialog
                val momoArray: Array<CharSequence> =
                    arrayOf(getString(R.string.photo_delete), getString(R.string.photo_take_new), getString(R.string.photo_select_from_gallery))
                val builder: AlertDialog.Builder = AlertDialog.Builder(this@WatchProfileActivity)
                builder.setTitle(getString(R.string.change_photo))
                // The dialog items are ordered delete, take new and select from gallery, and the
                // chosen index is passed to DialogClickHandler.
                builder.setItems(momoArray, DialogClickHandler(this@WatchProfileActivity, 20))
                builder.setNegativeButton(R.string.button_cancel, DismissClickListener)
                builder.show()
            }
        })

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // A missing toolbar only logs the error, and the screen works on without the back arrow.
        try {
            setSupportActionBar(toolbar)
            // Get a support ActionBar to add a back arrow button
            val actionBar: ActionBar? = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowHomeEnabled(true)
                // The title appears in the collapsing toolbar, so the action bar's own title is
                // hidden.
                actionBar.setDisplayShowTitleEnabled(false)
            }
            toolbar.setNavigationOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View) {
                    finish()
                }
            })
        } catch (exception: NullPointerException) {
            Timber.e(exception)
        }

        // Get the Intent that started this activity and extract the Wearer ID
        wearer = ParseObject.createWithoutData("Wearer", intent.getStringExtra("objectId"))

        firstNameEditText = findViewById(R.id.edittext_watch_first_name)
        firstNameEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The other name is read from its current text, so the title follows keystrokes in
                // either box.
                updateNameViews(s.toString(), lastNameEditText.text.toString())
            }
        })

        lastNameEditText = findViewById(R.id.edittext_watch_last_name)
        lastNameEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateNameViews(firstNameEditText.text.toString(), s.toString())
            }
        })

        birthdayEditText = findViewById(R.id.edittext_watch_birthday)
        birthdayEditText.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                // Show a DatePickerDialog to choose the birthday
                val calendar: Calendar = Calendar.getInstance()
                // Calendar months are 0-based, and the same values pass through to
                // DatePickerDialog and come back in onDateSet.
                calendar.time = birthday
                val year: Int = calendar.get(Calendar.YEAR)
                val month: Int = calendar.get(Calendar.MONTH)
                val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

                val datePickerDialog = DatePickerDialog(this@WatchProfileActivity, this@WatchProfileActivity, year, month, day)
                // Only allow dates up to today
                val datePickerView: DatePicker = datePickerDialog.datePicker
                val now: Calendar = Calendar.getInstance()
                // Setting the maximum to the current moment blocks any date after today.
                datePickerView.maxDate = now.timeInMillis
                datePickerDialog.show()

            }
        })

        phoneEditText = findViewById(R.id.edittext_watch_phone)
        // View that will display the CountryCodePicker dropdown
        countryCodePicker = findViewById(R.id.ccp)
        // After this link, isValidFullNumber checks the selected country code together with the
        // typed number.
        countryCodePicker.registerCarrierNumberEditText(phoneEditText)

        // Add an error message in case of an unrecognized number
        phoneLayout = findViewById(R.id.til_phone)
        // Display an error when the phone number is not valid
        phoneEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // The error is cleared first so that a corrected value removes it; an empty box is
                // always accepted.
                phoneLayout.isErrorEnabled = false
                if (!editable.isBlank() && !countryCodePicker.isValidFullNumber()) {
                    phoneLayout.error = getString(R.string.edittext_error_invalid_phone)
                    phoneEditText.requestFocus()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Do nothing
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Do nothing
            }
        })

        weightLayout = findViewById(R.id.til_weight)
        weightEditText = findViewById(R.id.edittext_watch_weight)
        weightEditText.addTextChangedListener(object: TextWatcher {
            // Whole numbers from 1 to 500 are accepted. For example, "72" passes, while "0", "501"
            // and "72.5" show the error. Setting the error turns isErrorEnabled back on, which
            // onPause reads.
            override fun afterTextChanged(editable: Editable) {
                weightLayout.isErrorEnabled = false
                if (!editable.isBlank()) {
                    try {
                        val value: Int = editable.toString().toInt()
                        if (value < 1 || value > 500) {
                            weightLayout.error = getString(R.string.edittext_error_weight)
                            weightEditText.requestFocus()
                        }
                    } catch (exception: NumberFormatException) {
                        weightLayout.error = getString(R.string.edittext_error_weight)
                        weightEditText.requestFocus()
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                // Do nothing
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                // Do nothing
            }
        })

        heightLayout = findViewById(R.id.til_height)
        heightEditText = findViewById(R.id.edittext_watch_height)
        heightEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                heightLayout.isErrorEnabled = false
                if (!editable.isBlank()) {
                    try {
                        val value: Int = editable.toString().toInt()
                        // Same rule as weight, with a range of 1 to 300, so "180" passes and "350"
                        // shows the error.
                        if (value  < 1 || value > 300) {
                            heightLayout.error = getString(R.string.edittext_error_height)
                            heightEditText.requestFocus()
                        }
                    } catch (exception: NumberFormatException) {
                        heightLayout.error = getString(R.string.edittext_error_height)
                        heightEditText.requestFocus()
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                // Do nothing
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                // Do nothing
            }
        })

        watchNameView = findViewById(R.id.watch_name)
    }

    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val selected: Calendar = Calendar.getInstance()
        selected.set(Calendar.YEAR, year)
        selected.set(Calendar.MONTH, month)
        selected.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        // The time is fixed at 12:00:00 on the chosen day, so the stored value keeps the same
        // calendar date under any time-zone shift of less than 12 hours.
        selected.set(Calendar.HOUR_OF_DAY, 12)
        selected.set(Calendar.MINUTE, 0)
        selected.set(Calendar.SECOND, 0)

        birthday = selected.time
        // Only the local field and the text change here; the Wearer receives the date in onPause.
        birthdayEditText.setText(dateFormat.format(birthday))
    }

    override fun onPause() {
        super.onPause()
        // Save the Wearer if it was previously created
        if (wearer.objectId != null && wearer.objectId.isNotBlank()) {
            // It was stored in Parse, check if changes were made and update the Wearer
            if (!firstNameEditText.text!!.isBlank()) {
                // Blank names, birthday and invalid phones leave the stored value unchanged; only
                // weight and height are removed when cleared.
                wearer.put("firstName", firstNameEditText.text.toString())
            }
            if (!lastNameEditText.text!!.isBlank()) {
                wearer.put("lastName", lastNameEditText.text.toString())
            }
            if (!birthdayEditText.text!!.isBlank()) {
                wearer.put("birthday", birthday)
            }
            if (countryCodePicker.isValidFullNumber()) {
                wearer.put("phone", countryCodePicker.getFullNumberWithPlus())
            }
            // Unlike the names, a blank weight (or isErrorEnabled returning true) removes the stored value
            // instead of keeping it.
            if (weightLayout.isErrorEnabled || weightEditText.text!!.isBlank()) {
                if (wearer.has("weight")) {
                    wearer.remove("weight")
                }
            } else {
                // The parse is expected to succeed, because the watcher has already rejected
                // non-integer text, which keeps isErrorEnabled true.
                wearer.put("weight", Integer.parseInt(weightEditText.text.toString()))
            }
            if (heightLayout.isErrorEnabled || heightEditText.text!!.isBlank()) {
                if (wearer.has("height")) {
                    wearer.remove("height")
                }
            } else {
                wearer.put("height", Integer.parseInt(heightEditText.text.toString()))
            }
            if (wearer.isDirty) {
                // The save is queued only when a put or remove actually changed the object, so a
                // visit with no edits sends nothing.
                wearer.saveEventually()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // If request is cancelled, the result arrays are empty
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permissions were granted
            when (requestCode) {
                4 -> {
                    takePhoto()
                }
                5 -> {
                    startGalleryPicker()
                }
            }
        } else {
            // Permissions were not granted
            Toast.makeText(this, R.string.toast_error_no_photo_permissions, Toast.LENGTH_SHORT).show()
        }

    }

    override fun onResume() {
        super.onResume()
        // Find Wearer in the Parse backend
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.progress_finding_momo))
        // The fetch also runs when the camera, gallery or crop screen returns, and each success
        // rewrites every field through refreshWearer.
        progressDialog.show()
        // Runs on every resume, including the return from the camera, gallery and crop screens,
        // and each success rewrites all fields through refreshWearer; a failed fetch closes the
        // screen.
        wearer.fetchInBackground(object: GetCallback<ParseObject> {
            override fun done(`object`: ParseObject?, exception: ParseException?) {
                progressDialog.dismiss()
                if (exception == null && `object` != null) {
                    // Store the Wearer object locally
                    wearer = `object`
                    refreshWearer()
                } else {
                    Toast.makeText(this@WatchProfileActivity, R.string.toast_error_finding_momo, Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        })
    }
}
