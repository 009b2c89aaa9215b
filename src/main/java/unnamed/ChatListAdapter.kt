/*
 * Shows chats in a RecyclerView. Each WatchListItem fills an item_contact_selectable row with its
 * name, unread count, last message and avatar, and a tap on the row passes the item to onClick.
 * ListAdapter diffs each submitted list against the previous one by id, so only changed rows are
 * rebound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvivel.momo.R

/** The chat list: one row per watch chat or group chat, with its last message. */
class ChatListAdapter(private val onClick: (WatchListItem) -> Any?) :
    ListAdapter<WatchListItem, ChatListAdapter.ChatViewHolder>(DIFF) {

    class ChatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.contactAvatarImageView)
        val name: TextView = view.findViewById(R.id.contactNameTextView)
        val subtitle: TextView = view.findViewById(R.id.contactSubtitleTextView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder =
        ChatViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact_selectable, parent, false))

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val item = getItem(position)
        // Example: name "Family" with unreadCount 3 shows "Family (3)"; a count of 0 or below
        // shows the name alone.
        holder.name.text = if (item.unreadCount > 0) "${item.name} (${item.unreadCount})" else item.name
        holder.subtitle.text = item.lastMessage
        // The same drawable is shown while the image loads and when loading fails, so group rows
        // and single rows keep different fallback avatars.
        val placeholder = if (item.isGroup) R.drawable.ic_group_avatar else R.drawable.ic_default_avatar
        Glide.with(holder.avatar).load(item.imageUrl).placeholder(placeholder).error(placeholder).into(holder.avatar)
        // The listener is replaced on every bind, so a recycled row always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<WatchListItem>() {
            // Rows are matched by id; areContentsTheSame then uses equals to decide whether a
            // matched row must be rebound.
            override fun areItemsTheSame(oldItem: WatchListItem, newItem: WatchListItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: WatchListItem, newItem: WatchListItem) = oldItem == newItem
        }
    }
}
