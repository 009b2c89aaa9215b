/*
 * Runs one chat screen: it turns the navigation arguments into a session, gives that session and
 * the current Parse user to UnifiedChatViewModel, and wires the toolbar, text input, voice
 * recorder and attachment buttons. Every outgoing item, whether a voice clip, a camera photo or a
 * picked image or video, becomes an OutgoingMessage with a new id from
 * ChatGroupRepository.newUlid. Each one goes through send, which calls viewModel.sendMessage in
 * the view model's scope. inputMode links the text field to the buttons: edits switch it between
 * VOICE and TEXT, and its observer swaps the send and record buttons. Tapped media open in a photo
 * viewer or play through a single ExoPlayer that the fragment replaces and releases.
 */
package com.obvivel.momo.chat.presentation.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.material.snackbar.Snackbar
import com.obvivel.momo.R
import com.obvivel.momo.chat.presentation.dialog.ShowVideoDialog
import com.obvivel.momo.databinding.ChatUnifiedFragmentBinding
import com.obvivel.momo.pushnotifications.ui.chat.ChatMessagingNotificationBuilder
import com.parse.ParseUser
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.ChatButtonClickListener
import unnamed.ChatFragmentLambda
import unnamed.ChatGroupRepository
import unnamed.ChatMessage
import unnamed.ChatMessageAdapter
import unnamed.ChatMessageItem
import unnamed.ChatPhoto
import unnamed.ChatPhotoViewer
import unnamed.ChatSessionItem
import unnamed.ChatSessionLoader
import unnamed.DirectSession
import unnamed.GroupChatEventBus
import unnamed.GroupSession
import unnamed.InputMode
import unnamed.OutgoingMessage
import unnamed.PollingState
import unnamed.SendFailure
import unnamed.UnifiedChatFragmentArgs
import unnamed.UnifiedChatViewModel
import unnamed.VoiceRecorder
import java.io.File

/**
 * The chat with a watch or a group: messages, text, photos and files, the group's members and a
 * videocall with the watch.
 */
@AndroidEntryPoint
class UnifiedChatFragment : Hilt_UnifiedChatFragment() {
    lateinit var chatMessagingNotificationBuilder: ChatMessagingNotificationBuilder
    lateinit var groupChatEventBus: GroupChatEventBus

    val viewModel: UnifiedChatViewModel by viewModels()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChatUnifiedFragmentBinding
    lateinit var adapter: ChatMessageAdapter
    lateinit var voiceRecorder: VoiceRecorder

    /**
     * Set once in onViewCreated from the arguments; until then refreshChats returns without
     * loading anything.
     */
    @JvmField
    var currentSession: ChatSessionItem? = null
    /** The open chat, as the state collector names it. */
    val currentChat: ChatSessionItem? get() = currentSession
    /**
     * Taken from ParseUser.getCurrentUser in onViewCreated and handed to the view model;
     * refreshChats and retryFailedSend use the same value.
     */
    lateinit var user: ParseUser
    /** TEXT while the input holds text, else VOICE. */
    @JvmField
    val inputMode = MutableLiveData(InputMode.VOICE)
    @JvmField
    var mediaEnabled = true
    @JvmField
    var realtimeMode: PollingState? = null
    @JvmField
    var hasHeader = false
    /** The messages and avatars last shown, so an unchanged state is not shown again. */
    @JvmField
    var messages: List<ChatMessage>? = null
    @JvmField
    var avatarMap: Map<*, *>? = null
    @JvmField
    val preloadedAvatars = HashSet<String>()
    @JvmField
    var lastTimestamp = 0L
    /**
     * At most one player is kept here: onMediaClick releases the previous one before building the
     * next, and onDestroyView releases the last.
     */
    private var mediaPlayer: ExoPlayer? = null

    /**
     * The result is ignored, so after granting the permission the user has to long-press again to
     * start recording.
     */
    @JvmField
    val audioPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
    /**
     * Only a granted result opens the attachment panel; a refusal leaves it closed.
     */
    @JvmField
    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) setAttachmentPanelVisible(true)
        }
    /**
     * Both pickers ignore a cancelled pick, which yields a null Uri, and pass a chosen item to
     * sendFile.
     */
    private val mediaPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> uri?.let { sendFile(it) } }
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let { sendFile(it) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChatUnifiedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d(null as String?)
        val args = UnifiedChatFragmentArgs.fromBundle(requireArguments())
        // A wearer in the arguments gives a GroupSession; without one, groupId must be present or
        // the !! throws NullPointerException.
        val session = args.wearer?.let { GroupSession(it) } ?: DirectSession(args.groupId!!, args.groupName)
        currentSession = session
        user = ParseUser.getCurrentUser()
        // The view model gets the same session object the fragment keeps in currentSession, so
        // both work on one chat.
        viewModel.session = session
        viewModel.currentUser = user

        // Taps on media items in the list come back to onMediaClick.
        adapter = ChatMessageAdapter { onMediaClick(it) }
        // The messages come newest first; the list shows them from the bottom up.
        binding.messagesRecyclerView.layoutManager = LinearLayoutManager(requireContext()).apply { reverseLayout = true }
        binding.messagesRecyclerView.adapter = adapter

        binding.toolbar.setNavigationOnClickListener(ChatButtonClickListener(this, 4))
        binding.header.setOnClickListener(ChatButtonClickListener(this, 5))
        binding.videocallButton.setOnClickListener(ChatButtonClickListener(this, 3))
        // Shown only for a GroupSession whose wearer reports hasVideocall; a DirectSession always
        // hides the button.
        binding.videocallButton.isVisible = session is GroupSession && session.wearer.hasVideocall()
        binding.sendButton.setOnClickListener(ChatButtonClickListener(this, 6))
        binding.disconnectedBanner.setOnClickListener(ChatButtonClickListener(this, 7))
        binding.recordButton.setOnClickListener(ChatButtonClickListener(this, 8))
        // Press and hold records a voice message, release sends it; a cancelled touch discards it.
        voiceRecorder = VoiceRecorder(requireContext(), requireContext().getSystemService(Vibrator::class.java),
            binding.chatTextViewLength, binding.chatMessageViewSwitcher, null,
            { path: Any? -> send(OutgoingMessage(ChatGroupRepository.newUlid(), "audio", "", path as String)) },
            { showSnackbarMessage(this, R.string.toast_error_press_to_record_release_to_send) })
        // A long press records only in VOICE mode, and without the audio permission it asks for it
        // instead of recording. Returning true consumes the long press, so no click follows on
        // release.
        binding.recordButton.setOnLongClickListener {
            if (inputMode.value == InputMode.VOICE) {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    voiceRecorder.startRecording()
                } else {
                    audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            }
            true
        }
        binding.recordButton.setOnTouchListener { view, event ->
            if (voiceRecorder.recording && event.action == MotionEvent.ACTION_UP) voiceRecorder.stopRecording(false)
            if (voiceRecorder.recording && event.action == MotionEvent.ACTION_CANCEL) voiceRecorder.stopRecording(true)
            // The event is still passed to the view, so its own click and long-click detection,
            // which starts recording, keeps working.
            view.onTouchEvent(event)
        }
        binding.attachButton.setOnClickListener(ChatButtonClickListener(this, 9))
        binding.galleryButton.setOnClickListener(ChatButtonClickListener(this, 0))
        binding.cameraButton.setOnClickListener {
            // The attachment panel is closed before the camera starts.
            setAttachmentPanelVisible(false)
            launchCamera()
        }
        binding.fileButton.setOnClickListener(ChatButtonClickListener(this, 10))
        // Whitespace-only text counts as empty and keeps VOICE mode. The value is written only
        // when the mode changes, so the observer does not run on every keystroke.
        binding.input.doAfterTextChanged { text ->
            val mode = if (text.isNullOrBlank()) InputMode.VOICE else InputMode.TEXT
            if (inputMode.value != mode) inputMode.value = mode
        }
        // LiveData delivers the current VOICE value on the first observe, so the buttons match the
        // mode from the start.
        inputMode.observe(viewLifecycleOwner) { onUiStateChanged() }
        // Checked once, when the view is built; nothing here updates the banner afterwards.
        binding.disconnectedBanner.isVisible = !isOnline()

        // These coroutines run in the view lifecycle's scope, so they are cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ChatFragmentLambda(1, this@UnifiedChatFragment).invokeSuspend() }
        viewLifecycleOwner.lifecycleScope.launch { ChatFragmentLambda(3, this@UnifiedChatFragment).invokeSuspend() }
        viewLifecycleOwner.lifecycleScope.launch { ChatFragmentLambda(5, this@UnifiedChatFragment).invokeSuspend() }
        viewLifecycleOwner.lifecycleScope.launch { ChatFragmentLambda(7, this@UnifiedChatFragment).invokeSuspend() }
    }

    /** Shows the send button while there is text, the record button otherwise. */
    fun onUiStateChanged() {
        val text = inputMode.value == InputMode.TEXT
        binding.sendButton.isVisible = text
        binding.recordButton.isVisible = !text
    }

    fun setAttachmentPanelVisible(visible: Boolean) {
        binding.attachmentPanel.isVisible = visible
    }

    fun openMediaPicker() {
        // The system picker limits the choice to images and videos.
        mediaPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
    }

    fun openFilePicker() {
        // The document picker offers only image and video MIME types, the two kinds sendFile
        // labels.
        filePickerLauncher.launch(arrayOf("image/*", "video/*"))
    }

    /** Loads the chat's messages from the server again. */
    suspend fun refreshChats() {
        // With no session yet, nothing is loaded.
        val session = currentSession ?: return
        ChatSessionLoader(1, session, viewModel, user).run()
    }

    /** Sends again the messages of the group that could not be sent. */
    fun retryFailedSend(failure: SendFailure) {
        // Failures without a retry target are ignored. The group is fetched again first, and
        // nothing is retried if it is not found.
        val groupId = failure.retryTargetId ?: return
        val currentUser = user
        // This runs in the view model's scope, so the retry carries on after the fragment's view
        // is gone.
        viewModel.viewModelScope.launch {
            viewModel.chatRepository.getGroup(groupId)?.let { viewModel.chatRepository.retryFailedMessages(it, currentUser) }
        }
    }

    fun viewModel(): UnifiedChatViewModel = viewModel

    /** Shows [message] in a snackbar, see [showSnackbar]. */
    fun showError(message: String, indefinite: Boolean, actionRes: Int, action: (() -> Unit)?) {
        showSnackbar(message, indefinite, actionRes, action)
    }

    /** [actionRes] labels the action; with no [action] it only closes the snackbar. */
    fun showSnackbar(message: String, indefinite: Boolean, actionRes: Int, action: (() -> Unit)?) {
        // indefinite keeps the snackbar up until it is dismissed or its action is tapped;
        // otherwise it lasts LENGTH_LONG.
        val snackbar = Snackbar.make(binding.root, message, if (indefinite) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG)
        // Tapping the action also dismisses the snackbar, whether or not an action is given.
        snackbar.setAction(actionRes) { action?.invoke() }
        snackbar.show()
    }

    /**
     * The current time in milliseconds gives each camera photo its own key, unlike the fixed key
     * of CreateGroupFragment.
     */
    override fun getAvatarKey(): String = "chat_photo_${System.currentTimeMillis()}"

    /** A photo taken with the camera is sent at once. */
    override fun loadAvatar(s: String?) {
        s?.let { send(OutgoingMessage(ChatGroupRepository.newUlid(), "image", "", it)) }
    }

    private fun sendFile(uri: Uri) {
        val context = requireContext()
        // A MIME type starting with video marks a video; any other type, or none, is sent as an
        // image. For example, video/mp4 gives video, and image/png or an unknown type gives image.
        val type = if (context.contentResolver.getType(uri)?.startsWith("video") == true) "video" else "image"
        // The content is copied into the app's cache dir so the message carries a local file path;
        // the name is made unique by the current time.
        val file = File(context.cacheDir, "chat_${System.currentTimeMillis()}")
        // use closes both streams, even when the copy throws.
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        send(OutgoingMessage(ChatGroupRepository.newUlid(), type, "", file.path))
    }

    private fun send(message: OutgoingMessage) {
        // Launched in the view model's scope, so a send already started goes on after the view is
        // destroyed.
        viewModel.viewModelScope.launch { viewModel.sendMessage(message) }
    }

    /** A photo opens full screen (with its share button), a video plays full screen, an audio message plays. */
    private fun onMediaClick(item: ChatMessageItem) {
        // Items without a media URL ignore the tap.
        val url = item.mediaUrl ?: return
        // Any type other than image goes to the player; only video also opens ShowVideoDialog, so
        // audio plays with no dialog.
        when (item.type) {
            "image" -> ChatPhotoViewer(requireContext(), ChatPhoto(item.id, url, item.timestamp)).apply {
                // Sharing closes the viewer first, then navigates to the share screen with the
                // request.
                onShareRequest = { request ->
                    dismiss()
                    findNavController().navigate(R.id.action_unifiedChat_to_chatPhotoShare, bundleOf("shareRequest" to request))
                }
            }.show()
            else -> {
                // The previous player is released first, so a new tap stops whatever was playing.
                mediaPlayer?.release()
                val player = ExoPlayer.Builder(requireContext()).build()
                mediaPlayer = player
                player.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // The player releases itself when playback ends or fails.
                        if (playbackState == Player.STATE_ENDED) player.release()
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        player.release()
                    }
                })
                player.setMediaItem(MediaItem.fromUri(url))
                player.prepare()
                player.play()
                // Closing the dialog releases the player through the ON_DESTROY event of the
                // dialog's lifecycle.
                if (item.type == "video") ShowVideoDialog(player).also { dialog ->
                    dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) player.release()
                    })
                }.show(childFragmentManager, "video")
            }
        }
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView, so no playback outlasts the view.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroyView()
    }

    private fun isOnline(): Boolean {
        // A missing connectivity service or no active network counts as offline.
        val manager = requireContext().getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Only the INTERNET capability is checked; the network does not have to be validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    companion object {
        @JvmStatic
        fun showSnackbarMessage(fragment: UnifiedChatFragment, messageRes: Int) {
            // Uses the default length and the R.string.dismiss action with no handler, so tapping
            // it only closes the snackbar.
            fragment.showSnackbar(fragment.getString(messageRes), false, R.string.dismiss, null)
        }
    }
}
