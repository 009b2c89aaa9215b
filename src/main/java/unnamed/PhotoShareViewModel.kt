/*
 * load renders one bitmap per share template on the dispatcher and stores them in state. Share and
 * export pick a preview by its index in that list. Each share writes the bitmap to a cache file
 * and puts an intent in state for the screen to launch. onIntentHandled clears that intent, and
 * onShareResult ends the busy state. Export writes through MediaStore. Every change to state
 * copies the previous value, so the other fields are kept.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.obvivel.momo.R
import com.obvivel.momo.chat.presentation.share.ChatPhotoShareRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** Renders a chat photo in each share template and shares, posts or saves the chosen one. */
class PhotoShareViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val renderer: ShareImageRenderer,
    private val imageLoader: ImageLoader,
    private val analytics: FirebaseAnalytics,
) : ViewModel() {
    /**
     * The screen observes this flow. It is only replaced through copy, so each update changes just
     * the fields it names.
     */
    val state = MutableStateFlow(PhotoShareState())
    /**
     * Kept only for export's file name. Before load it is null, which gives a name such as
     * momo_null_2.png.
     */
    private var request: ChatPhotoShareRequest? = null

    fun load(request: ChatPhotoShareRequest) {
        this.request = request
        viewModelScope.launch {
            try {
                // The rendered list follows the order of ShareTemplate.all, so index 0 in share
                // and export means the first template.
                val previews = withContext(dispatcher) { ShareTemplate.all.map { renderer.renderShareImage(request, it) } }
                state.value = state.value.copy(previews = previews, previewsReady = true)
            } catch (e: Exception) {
                // Previews are not replaced (they stay empty on a first load), so share and export
                // find no bitmap and return at once.
                state.value = state.value.copy(errorMessage = e.message)
            }
        }
    }

    /** Offers the image of the template at [index] to any app. */
    fun shareGallery(context: Context, index: Int) {
        share(context, index) { uri ->
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                context.getString(R.string.chat_photo_share_chooser_title),
            )
        }
    }

    /** Opens Instagram with the image of the template at [index] as a story background. */
    fun shareToInstagramStories(context: Context, index: Int) {
        share(context, index) { uri ->
            Intent(PhotoShareDependency.INSTAGRAM_STORY_ACTION).setDataAndType(uri, "image/png")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    /** Saves the image of the template at [index] in the phone's pictures. */
    fun export(context: Context, index: Int) {
        // An index outside the previews returns without marking the screen busy.
        val bitmap = state.value.previews.getOrNull(index) ?: return
        state.value = state.value.copy(inProgress = true)
        viewModelScope.launch {
            val error = withContext(dispatcher) {
                // runCatching turns any failure, including a null insert or output stream hitting
                // !!, into a value instead of a crash.
                runCatching {
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, "momo_${request?.messageId}_$index.png")
                        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    }
                    val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                    context.contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }.exceptionOrNull()
            }
            // On success the error becomes null, which also clears an older message. On failure
            // the generic text is shown instead of the exception's message.
            state.value = state.value.copy(inProgress = false, errorMessage = error?.let { context.getString(R.string.chat_photo_share_error_generic) })
        }
    }

    /**
     * The result itself is not read. The busy flag set by share is cleared, and the event is
     * logged whether or not the user finished sharing.
     */
    fun onShareResult(result: ActivityResult) {
        state.value = state.value.copy(inProgress = false)
        analytics.logEvent("chat_photo_share", null)
    }

    /**
     * The screen should call this after launching pendingIntent, so a later collection of the same
     * state does not launch it twice.
     */
    fun onIntentHandled() {
        state.value = state.value.copy(pendingIntent = null)
    }

    private fun share(context: Context, index: Int, intentFor: (android.net.Uri) -> Intent) {
        // As in export, an index with no preview leaves the state untouched.
        val bitmap = state.value.previews.getOrNull(index) ?: return
        // Clearing the error here hides any message left from an earlier attempt.
        state.value = state.value.copy(inProgress = true, errorMessage = null)
        viewModelScope.launch {
            try {
                val file = withContext(dispatcher) {
                    // There is one file per template index in the cache directory, so sharing the
                    // same template again overwrites it.
                    File(context.cacheDir, "chat_share_$index.png").also { file ->
                        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    }
                }
                // Both intent builders add the read-grant flag, which lets the receiving app open
                // this content URI.
                val uri = FileProvider.getUriForFile(context, "com.obvivel.momo.fileprovider", file)
                // The intent is not started here. inProgress stays true until onShareResult or a
                // failure clears it.
                state.value = state.value.copy(pendingIntent = intentFor(uri))
            } catch (e: Exception) {
                // Any failure in writing the file or building the URI ends the busy state and
                // shows the generic error.
                state.value = state.value.copy(inProgress = false, errorMessage = context.getString(R.string.chat_photo_share_error_generic))
            }
        }
    }
}

/** What the photo share screen shows. */
data class PhotoShareState(
    val previews: List<Bitmap> = emptyList(),
    val previewsReady: Boolean = false,
    val inProgress: Boolean = false,
    val errorMessage: String? = null,
    val pendingIntent: Intent? = null,
)
