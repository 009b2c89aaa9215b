/*
 * Shows a new chat list that always starts with a single header row, followed by the watches that
 * match the current query. The unfiltered list is kept in all and the query in query. Both
 * submitList and filter rebuild the shown list as the header plus visible(), so new data gets the
 * current query, and a new query gets the current data. The header is told apart by identity with
 * a private sentinel, which also fixes its view type at 0.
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
import com.obvivel.momo.models.WatchUser

/**
 * The new chat list: a "new group" row that goes to [onChatSelected], then the watches, each going
 * to [onWatchSelected]. [filter] keeps the watches whose name contains the query.
 */
class NewChatAdapter(
    private val onChatSelected: (Any) -> Unit,
    private val onWatchSelected: (Any) -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF) {
    /**
     * The unfiltered list from the last submitList. filter always starts from it, never from the
     * shown list.
     */
    private var all: List<Any> = emptyList()
    private var query: String? = null

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.new_group_title)
    }

    class WatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.contactAvatarImageView)
        val name: TextView = view.findViewById(R.id.contactNameTextView)
        val subtitle: TextView = view.findViewById(R.id.contactSubtitleTextView)
    }

    override fun submitList(list: List<Any>?) {
        // A null list counts as empty, which leaves only the header row.
        all = list.orEmpty()
        // Callers pass only watches. The header is added here, so it stays first even when no
        // watch matches.
        super.submitList(listOf<Any>(NEW_GROUP) + visible())
    }

    /**
     * Null or blank text shows every watch.
     */
    fun filter(text: String?) {
        query = text
        super.submitList(listOf<Any>(NEW_GROUP) + visible())
    }

    private fun visible(): List<Any> {
        val text = query?.trim().orEmpty()
        // Each item must be a WatchUser. While a query is set, a watch with no name is left out.
        // For example, " ann " is trimmed to "ann" and keeps "Joanna".
        return if (text.isEmpty()) all else all.filter { (it as WatchUser).watch?.name()?.contains(text, ignoreCase = true) == true }
    }

    override fun getItemViewType(position: Int): Int = if (getItem(position) === NEW_GROUP) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            HeaderViewHolder(inflater.inflate(R.layout.item_new_group_header, parent, false))
        } else {
            WatchViewHolder(inflater.inflate(R.layout.item_contact_selectable, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is HeaderViewHolder) {
            holder.title.setText(R.string.chat_list_new_group)
            holder.itemView.setOnClickListener { onChatSelected(item) }
            return
        }
        holder as WatchViewHolder
        val wearer = (item as WatchUser).watch
        holder.name.text = wearer?.name()
        // With no device id, the subtitle is set to null, which clears it on a recycled row.
        holder.subtitle.text = wearer?.deviceId?.let { holder.itemView.context.getString(R.string.chat_contact_subtitle_device, it) }
        Glide.with(holder.avatar).load(wearer?.image?.url).placeholder(R.drawable.ic_default_avatar).into(holder.avatar)
        holder.itemView.setOnClickListener { onWatchSelected(item) }
    }

    companion object {
        /**
         * No list item can be this object, so an identity check finds the header.
         */
        private val NEW_GROUP = Any()

        private val DIFF = object : DiffUtil.ItemCallback<Any>() {
            // Identity, so an equal but new object counts as a different item. Contents are then
            // compared with equals.
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem === newItem
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
