/*
 * Shows a chat's ChatMessageItems in a RecyclerView with views built in code. Each row is a
 * full-width FrameLayout holding one padded TextView, and its gravity places the bubble.
 * onBindViewHolder turns an item into text: a sender line, the body or a media label, the time and
 * an error mark. It sets a tap handler only for items with a media URL. submit hands a list to
 * ListAdapter, which diffs it against the previous one off the main thread.
 */
package unnamed

import android.text.format.DateFormat
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obvivel.momo.R
import java.util.Date

/**
 * The messages of the chat screen, oldest first: sent ones on the right, received ones on the
 * left with the sender's name in group chats, day separators in the middle. A tap on a photo, video
 * or audio message goes to [onMediaClick].
 */
class ChatMessageAdapter(private val onMediaClick: (ChatMessageItem) -> Unit) :
    ListAdapter<ChatMessageItem, ChatMessageAdapter.MessageViewHolder>(DIFF) {

    class MessageViewHolder(val frame: FrameLayout, val text: TextView) : RecyclerView.ViewHolder(frame)

    fun submit(items: List<ChatMessageItem>) {
        submitList(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val frame = FrameLayout(parent.context)
        frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // This is 8 dp converted to pixels. On a screen of density 2.0 it gives 16 px on each
        // side.
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        val text = TextView(parent.context)
        text.setPadding(padding, padding, padding, padding)
        frame.addView(text, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return MessageViewHolder(frame, text)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.frame.context
        // The params object is changed in place. Every bind rewrites gravity because a recycled
        // row can switch between separator and message.
        val params = holder.text.layoutParams as FrameLayout.LayoutParams
        if (item.type == "separator") {
            params.gravity = Gravity.CENTER_HORIZONTAL
            holder.text.text = item.text
            // Clearing the listener stops a recycled media row's tap handler from firing on a
            // separator. The return skips the message formatting below.
            holder.frame.setOnClickListener(null)
            return
        }
        // Any source other than "app", such as "watch", is placed at the start edge.
        params.gravity = if (item.source == "app") Gravity.END else Gravity.START
        val body = when (item.type) {
            "image" -> context.getString(R.string.message_type_image)
            "video" -> context.getString(R.string.message_type_video)
            "audio" -> context.getString(R.string.message_type_audio)
            else -> item.text.orEmpty()
        }
        val time = DateFormat.getTimeFormat(context).format(Date(item.timestamp))
        // Example: sender "Dad", text "Hi", sent at 14:05 with status "error" reads
        // "Dad\nHi\n14:05 !" in a 24-hour locale. A null senderName drops the first line.
        val sender = item.senderName?.let { "$it\n" }.orEmpty()
        val status = if (item.status == "error") " !" else ""
        holder.text.text = "$sender$body\n$time$status"
        // Items without a mediaUrl get a null listener, so a recycled row loses its old handler
        // and does not respond to taps.
        holder.frame.setOnClickListener(if (item.mediaUrl != null) { _ -> onMediaClick(item) } else null)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ChatMessageItem>() {
            override fun areItemsTheSame(oldItem: ChatMessageItem, newItem: ChatMessageItem) = oldItem.id == newItem.id
            // senderName and senderAvatar are vars declared outside the data class constructor, so
            // the generated equals ignores them. Comparing them here makes a row rebind when only
            // the sender's name or avatar has been filled in.
            override fun areContentsTheSame(oldItem: ChatMessageItem, newItem: ChatMessageItem) =
                oldItem == newItem && oldItem.senderName == newItem.senderName && oldItem.senderAvatar == newItem.senderAvatar
        }
    }
}
