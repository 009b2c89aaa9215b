/*
 * Shows a chat with one watch taken from the launching intent and sends it text, voice recordings
 * and images through MessagesViewModel. onCreate binds the views, reads the watch, then sets up
 * the adapter, the view model and the listeners in that order, because the later steps read the
 * watch. The inputMode LiveData follows whether the text box is empty and decides what the
 * floating button does: send the typed text, or record while held and send on release. Images come
 * from the camera or the gallery, pass through CropImageActivity, and the cropped file is
 * uploaded. The recorder, file path, elapsed seconds and recording flag are shared by the
 * recording methods, the timer runnable and onPause, which reset them together.
 */
package com.obvivel.momo.messages

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewSwitcher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.obvivel.momo.R
import com.obvivel.momo.activity.CropImageActivity
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.utils.ImageUtils
import java.io.File
import java.io.IOException
import timber.log.Timber

class MessagesActivity : AppCompatActivity() {

    private lateinit var viewModel: MessagesViewModel

    /**
     * Created in onCreate, shared with MessagesAdapter for playback, and released in onDestroy.
     */
    private lateinit var mediaPlayer: MediaPlayer

    private lateinit var watch: Wearer
   
    /**
     * True from just before prepare until endRecording or onPause; the touch listener only ends or
     * cancels a recording while this is set.
     */
    private var isRecording = false

    /**
     * Null between recordings; beginRecording reuses a leftover instance through reset, and every
     * exit path releases it and sets it back to null.
     */
    private var mediaRecorder: MediaRecorder? = null

    /**
     * Output file of the latest recording, kept so endRecording can send it or delete it.
     */
    private var audioFilePath: String? = null

    /**
     * Counted up once a second by timerRunnable, and reset to 0 when a recording ends or the
     * activity pauses.
     */
    private var recordingSeconds = 0

    /**
     * Set by createImageFile before the camera starts, and read in onActivityResult once the photo
     * has been taken.
     */
    private var imagePath: String? = null

    private lateinit var contactName: TextView
    private lateinit var contactImage: ImageView
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewSwitcher: ViewSwitcher
    private lateinit var adapter: MessagesAdapter
    private lateinit var messageText: EditText
    private lateinit var audioLengthView: TextView
    private lateinit var sendImageButton: ImageView
    private lateinit var fab : FloatingActionButton

    /**
     * Registered in onResume and unregistered in onPause, so the two calls stay paired.
     */
    private val receiver = PlayerEventReceiver()

    enum class InputMode {
        VOICE, TEXT, IMAGE
    }

    /**
     * Values are set with postValue, so they reach value and the observer on the main thread a
     * little later, not right away.
     */
    val inputMode = MutableLiveData<InputMode>()

    /**
     * A 150 dp distance converted to pixels, so a density of 2.0 gives 300 px.
     */
    private val swipeThreshold by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150f, resources.displayMetrics) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_message)

        // Clear the pending message notification
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(8181)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        toolbar.setNavigationOnClickListener {
            finish()
        }

        contactName = findViewById(R.id.chatUserName)
        contactImage = findViewById(R.id.chatUserIcon)
        recyclerView = findViewById(R.id.chatRecyclerView)
        viewSwitcher = findViewById(R.id.chatMessageViewSwitcher)
        messageText = findViewById(R.id.chatEditText)
        audioLengthView = findViewById(R.id.chatTextViewLength)
        fab = findViewById(R.id.chatFab)
        sendImageButton = findViewById(R.id.chatSendImage)
        mediaPlayer = MediaPlayer()

        // Start in voice mode, because the text box is empty at this point.
        inputMode.postValue(InputMode.VOICE)

        // loadWatchInfo calls finish() when no watch extra is present, and the check below stops
        // the setup steps from reading the uninitialized watch.
        loadWatchInfo()
        if (!::watch.isInitialized) return
        setupRecyclerView()
        setupViewModel()
        setupListeners()
    }

    /**
     * Recording needs microphone access plus both storage permissions; a single missing grant
     * returns false.
     */
    private fun hasAudioPermissions() : Boolean {
        val permissionAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        val permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val permissionRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)

        val hasPermissions = permissionAudio == PackageManager.PERMISSION_GRANTED && permissionWrite == PackageManager.PERMISSION_GRANTED && permissionRead == PackageManager.PERMISSION_GRANTED

        Timber.d("hasRequiredPermissions: $hasPermissions")

        return hasPermissions
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Keeps the button icon in step with the mode: the send icon for text, and the microphone
        // icon in voice mode only when the watch supports voice. IMAGE leaves the icon as it is.
        inputMode.observe(this, Observer { mode ->
            mode?.let {
                when (it) {
                    InputMode.TEXT -> fab.setImageResource(R.drawable.ic_send_white_24dp)
                    InputMode.VOICE -> if (watch.features().hasVoice()) fab.setImageResource(R.drawable.ic_keyboard_voice_white_24dp) else fab.setImageResource(R.drawable.ic_send_white_24dp)
                    else -> {}
                }
            }
        })

        messageText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any non-blank text switches to TEXT mode, and clearing the box switches back to
            // VOICE.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                when {
                    text.isNullOrBlank() -> {
                        inputMode.postValue(InputMode.VOICE)
                    }
                    else -> {
                        inputMode.postValue(InputMode.TEXT)
                    }
                }
            }

        })

        fab.setOnClickListener {
            // In voice mode a short tap does not record; it vibrates and tells the user to hold
            // the button instead.
            when (inputMode.value) {
                InputMode.VOICE -> {
                    if (hasAudioPermissions()) {
                        showHoldToRecordWarning()
                    } else {
                        requestAudioPermissions()
                    }
                }
                InputMode.TEXT -> messageText.text?.let {
                    viewModel.sendText(watch, it.toString())
                    // Clearing the box also fires onTextChanged with blank text, which posts VOICE
                    // too.
                    messageText.setText(null)
                    inputMode.postValue(InputMode.VOICE)
                }
                else -> {}
            }
        }

        fab.setOnLongClickListener {
            when (inputMode.value) {
                InputMode.VOICE ->  if (hasAudioPermissions()) {
                    beginRecording()
                } else {
                    requestAudioPermissions()
                }
                else -> {}
            }

            // Returning true consumes the long press, so the click handler does not also run when
            // the user lifts the finger.
            true
        }

        // event.x is measured from the button's left edge, so a finger dragged left past the
        // button gives negative values.
        fab.setOnTouchListener { view, event ->
            when (inputMode.value) {
                InputMode.VOICE -> {
                    if (event.action == MotionEvent.ACTION_UP && isRecording) {
                        endRecording(false)
                    } else if (event.action == MotionEvent.ACTION_MOVE) {
                        val x = event.x

                        // Sliding far enough to the left cancels the recording
                        if (isRecording && x < -swipeThreshold) {
                            // With a 300 px threshold, x = -310 cancels the recording and x = -290
                            // keeps it going.
                            endRecording(true)
                        }
                    }
                }
                else -> {}
            }

            // Forwarding the event lets the button still detect its own clicks and long presses,
            // because this listener returns true and consumes the event.
            view.onTouchEvent(event)
            true
        }

        sendImageButton.setOnClickListener {
            requestCameraPermissions(4)

            // The dialog items are numbered by position: 0 takes a new photo and 1 picks an
            // existing one from the gallery. Permission is checked again before each choice.
            when (hasCameraPermissions()) {
                true -> {
                    val choices = mutableListOf<CharSequence>()

                    choices.add( getString(R.string.photo_take_new))
                    choices.add( getString(R.string.photo_select_from_gallery) )

                    AlertDialog.Builder(this)
                            .setTitle(getString(R.string.button_send))
                            .setItems(choices.toTypedArray()) { dialog, which ->
                                when (which) {
                                    0 -> when (hasCameraPermissions()) {
                                        true -> takePhoto()
                                        else -> requestCameraPermissions(4)
                                    }
                                    1 -> when (hasCameraPermissions()) {
                                        true -> pickImageFromGallery()
                                        else -> requestCameraPermissions(5)
                                    }
                                }
                            }
                            .setNegativeButton(R.string.button_cancel, DialogDismissListener)
                            .show()
                }
                else -> requestCameraPermissions(4)
            }
        }
    }

    private fun loadWatchInfo() {
        if (intent.hasExtra("watch")) {
            val extras = intent.extras!!

            // A missing or unparcelable extra throws here.
            watch = extras.getParcelable("watch")!!
            contactName.text = watch.name()

            when {
                watch.has("image") -> {
                    ImageUtils.ImageLoader.loadImage(contactImage, watch.imageFile()!!.url, 2f)
                    contactImage.setOnClickListener {
                        // The anonymous callback loads the URL it receives into the ImageView it
                        // receives with Glide.
                        e.e.a.e.a(this, arrayOf(watch.imageFile()!!.url), object : e.e.a.h.a<String?>() {
                                    override fun a(imageView: ImageView?, imageUrl: String?) {
                                        Glide.with(this@MessagesActivity).load(imageUrl).into(imageView!!)
                                    }
                                })
                                .e(contactImage)
                                .d(true)
                                .b()
                    }
                }
            }

            // Watches without photo support do not get the image button at all.
            if (!watch.features().hasPhoto()) {
                sendImageButton.visibility = View.GONE
            }
        } else {
            Toast.makeText(this, R.string.toast_error_finding_momo, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun setupRecyclerView() {
        adapter = MessagesAdapter(this, mediaPlayer)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun setupViewModel() {
        // The factory is called directly, so each onCreate builds a new view model instead of
        // getting one from a ViewModelStore.
        viewModel = ViewModelProvider.AndroidViewModelFactory(application).create(MessagesViewModel::class.java)
        viewModel.apply {
            setWatch(watch)
            loadMessages(watch)

            // A full list replaces the adapter's contents and scrolls to the last item, so five
            // messages scroll to position 4.
            messages.observe(this@MessagesActivity, Observer {
                it?.let {
                    adapter.setMessages(it)

                    if (it.isNotEmpty()) {
                        recyclerView.scrollToPosition(it.size - 1)
                    }
                }
            })

            // A single incoming message is appended without scrolling.
            newMessage.observe(this@MessagesActivity, Observer {
                it?.let {
                    adapter.addMessage(it)
                }
            })
        }
    }

    private fun pickImageFromGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"

        // Request codes come from the enum ordinals, and onActivityResult matches on the same
        // ordinals, so reordering that enum changes both sides together.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.photo_select_from_gallery)), CropImageActivity.CropImageRequest.PICK_IMAGE.ordinal)
    }

    private fun showHoldToRecordWarning() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // The pattern waits 0 ms, vibrates 80 ms, pauses 50 ms and vibrates 80 ms again; -1 means
        // it does not repeat.
        vibrator.vibrate(longArrayOf(0, 80, 50, 80), -1)

        Toast.makeText(this, R.string.toast_error_press_to_record_release_to_send, Toast.LENGTH_SHORT).show()
    }

    private fun beginRecording() {
        // An existing recorder is reset so it can be configured again instead of being replaced.
        if (mediaRecorder == null)
            mediaRecorder = MediaRecorder()
        else
            mediaRecorder!!.reset()

        // MediaRecorder needs this order: source, then format, then output file and encoder
        // settings, then prepare, then start.
        mediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)

        val path = File(cacheDir.absolutePath)
        if (!path.exists()) {
            path.mkdirs()
        }

        // The name joins the device id and the current milliseconds, so id abc at time 1000 gives
        // cache/abc1000.m4a.
        audioFilePath = path.absolutePath + "/" + watch.deviceId() + java.lang.System.currentTimeMillis() + ".m4a"
        mediaRecorder!!.setOutputFile(audioFilePath)

        mediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        // Mono AAC at 44.1 kHz and 96 kbit/s.
        mediaRecorder!!.setAudioChannels(1)
        mediaRecorder!!.setAudioSamplingRate(44100)
        mediaRecorder!!.setAudioEncodingBitRate(96000)

        try {
            isRecording = true
            mediaRecorder!!.prepare()

            mediaRecorder!!.start()
            audioLengthView.text = String.format("%02d:%02d", 0, 0)

            // Switches only when the audio layout is the one not shown yet, so calling this again
            // never flips back to the text layout.
            if (viewSwitcher.nextView.id == R.id.chatLayoutAudio) {
                viewSwitcher.showNext()
            }

            // The first tick comes one second after start, so recordingSeconds reaches 1 only
            // after the button has been held about a second.
            handler.postDelayed(timerRunnable, 1000L)
        } catch (throwable: Exception) {
            Timber.e("recordAudio error $throwable")
            Toast.makeText(this, R.string.toast_error_recording_audio, Toast.LENGTH_LONG).show()
        }
    }

    private fun endRecording(discard: Boolean) {
        var fail = false

        try {
            // stop() throws a RuntimeException when no valid audio was captured, such as after a
            // very short hold; that counts as a failure and the file is thrown away below.
            mediaRecorder?.stop()
        } catch (exception: RuntimeException) {
            mediaRecorder?.release()
            mediaRecorder = null

            fail = true
        } catch (throwable: Throwable) {
            mediaRecorder?.release()
            mediaRecorder = null

            throw throwable
        }

        if (!fail) {
            mediaRecorder?.release()
            mediaRecorder = null
        }

        handler.removeCallbacks(timerRunnable)
        isRecording = false

        // A recording is sent only when at least one timer tick has run, it was not cancelled by
        // sliding, and stop succeeded. Otherwise the user sees the hold warning again and the file
        // is deleted.
        if (recordingSeconds >= 1 && !discard && !fail) {
            fab.isEnabled = false
            viewModel.sendAudio(watch, audioFilePath!!)
            fab.isEnabled = true
        } else {
            showHoldToRecordWarning()
            audioFilePath?.let { File(it).delete() }
        }

        // Goes back to the text layout only if the audio layout is showing.
        if (viewSwitcher.nextView.id == R.id.chatLayoutMessageText) {
            viewSwitcher.showNext()
        }

        recordingSeconds = 0
    }

    /**
     * Created while the activity is constructed on the main thread, so it posts to the main looper
     * and the runnable can update views.
     */
    private val handler = Handler()
    private val timerRunnable = object : Runnable {
        override fun run() {
            recordingSeconds += 1

            // The counter turns into mm:ss, so 75 seconds shows as 01:15.
            val seconds = recordingSeconds % 60
            val minutes = recordingSeconds / 60

            audioLengthView.text = String.format("%02d:%02d", minutes, seconds)

            // Schedules itself again every second until endRecording or onPause removes it.
            handler.postDelayed(this, 1000)
        }
    }

    private fun takePhoto() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        try {
            // The camera writes the full photo into the file from createImageFile, shared through
            // this FileProvider authority.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.obvivel.momo.fileprovider", createImageFile()))

            startActivityForResult(takePictureIntent, CropImageActivity.CropImageRequest.TAKE_IMAGE.ordinal)
        } catch (io: IOException) {
            Toast.makeText(this, R.string.toast_error_camera, Toast.LENGTH_LONG).show()
        } catch (state: IllegalStateException) {
            Toast.makeText(this, R.string.toast_error_finding_momo, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun onPause() {
        super.onPause()

        unregisterReceiver(receiver)

        try {
            // A recording still running when the activity pauses is stopped and its file deleted,
            // not sent. The delete is skipped if stop throws.
            if (isRecording) {
                mediaRecorder?.stop()
                audioFilePath?.let { File(it).delete() }
            }
        } catch (exception: RuntimeException) {
            Timber.e("onPause error $exception")
        } finally {
            // Always clears the recorder, timer, counter and layout, even if stop failed.
            mediaRecorder?.release()
            handler.removeCallbacks(timerRunnable)
            mediaRecorder = null
            isRecording = false
            recordingSeconds = 0
            if (viewSwitcher.nextView.id == R.id.chatLayoutMessageText) {
                viewSwitcher.showNext()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Released here and not in onPause, so the adapter can keep using it while the activity is
        // alive but not in front.
        mediaPlayer.release()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the audio request code 3 gives feedback; results for the camera codes 4 and 5 are
        // not handled here.
        if (requestCode == 3) {
            if (grantResults.isEmpty() || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(this, R.string.toast_error_no_audio_permissions, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val filter = IntentFilter().apply {
            addAction("com.obvivel.momo.player.PLAY")
            addAction("com.obvivel.momo.player.STOP")
            addAction("com.obvivel.momo.player.BUFFER")
        }

        registerReceiver(receiver, filter)
    }

    private fun requestAudioPermissions() {
        Timber.d("askForPermissions()")
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 3)
    }

    private fun requestCameraPermissions(id: Int) {
        Timber.d("askForPermissions($id)")
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA), id)
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // createTempFile adds random characters after the device-id-and-time prefix, so each call
        // gives a new .png file in the cache.
        val image = File.createTempFile(watch.deviceId() + System.currentTimeMillis(), ".png", cacheDir)
        imagePath = image.absolutePath

        return image
    }

    /**
     * The camera and gallery paths both need the camera and both storage permissions.
     */
    private fun hasCameraPermissions() : Boolean {
        val permissionRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)

        val hasPermissions = permissionRead == PackageManager.PERMISSION_GRANTED &&
                permissionWrite == PackageManager.PERMISSION_GRANTED &&
                permissionCamera == PackageManager.PERMISSION_GRANTED

        Timber.d("hasPermissions: $hasPermissions")

        return hasPermissions
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            CropImageActivity.CropImageRequest.PICK_IMAGE.ordinal -> when (resultCode) {
                // The picked content URI goes to CropImageActivity together with the device id;
                // nothing happens if the watch has no deviceId.
                Activity.RESULT_OK -> data?.let {
                    if (watch.has("deviceId"))
                        startActivityForResult(Intent(this, CropImageActivity::class.java).putExtra("imageUri", it.data.toString()).putExtra("deviceId", watch.deviceId()), CropImageActivity.CropImageRequest.CROP_IMAGE.ordinal)
                }
            }

            CropImageActivity.CropImageRequest.TAKE_IMAGE.ordinal -> when (resultCode) {
                // The result intent is not used here, because the photo is already in the file at
                // imagePath.
                Activity.RESULT_OK -> {
                    if (watch.has("deviceId"))
                        startActivityForResult(Intent(this, CropImageActivity::class.java).putExtra("imageUri", Uri.fromFile(File(imagePath!!)).toString()).putExtra("deviceId", watch.deviceId()), CropImageActivity.CropImageRequest.CROP_IMAGE.ordinal)
                }
            }

            CropImageActivity.CropImageRequest.CROP_IMAGE.ordinal -> when (resultCode) {
                Activity.RESULT_OK -> data?.let {
                    // The cropped image comes back as a URI, and its path is uploaded to the
                    // watch.
                    val resultUri = it.data!!

                    viewModel.uploadImage(watch, resultUri.path!!)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Only logs the player actions it receives and changes no state.
     */
    inner class PlayerEventReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.action?.let {
               when (it) {
                   "com.obvivel.momo.player.PLAY" -> {
                       Timber.d("com.obvivel.momo.player.PLAY")
                   }
                   "com.obvivel.momo.player.STOP" -> {
                       Timber.d("com.obvivel.momo.player.STOP")
                   }
                   "com.obvivel.momo.player.ERROR" -> {
                       Timber.d("com.obvivel.momo.player.ERROR")
                   }
                   "com.obvivel.momo.player.BUFFER" -> {
                       Timber.d("com.obvivel.momo.player.BUFFER")
                   }
               }
            }
        }
    }
}
