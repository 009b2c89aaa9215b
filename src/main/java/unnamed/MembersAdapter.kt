/*
 * ListAdapter diffs each submitted list of MemberBase rows against the last one with DIFF. Headers
 * and members are then bound to the two view types that getItemViewType chooses. The adapter holds
 * no selection of its own: a row's look comes from member.isSelected, and a tap only reports the
 * flipped value to onToggle. The caller must therefore submit a new list before a row changes.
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

/**
 * A member picker list: section titles and members; a tap on a member gives it to [onToggle] with
 * its new selected state.
 */
class MembersAdapter(private val onToggle: (TargetDescriptor, Boolean) -> Any?) :
    ListAdapter<MemberBase, RecyclerView.ViewHolder>(DIFF) {

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.new_group_title)
    }

    class MemberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.contactAvatarImageView)
        val name: TextView = view.findViewById(R.id.contactNameTextView)
        val subtitle: TextView = view.findViewById(R.id.contactSubtitleTextView)
    }

    /**
     * Every row that is not a header gets type 1. onBindViewHolder casts such a row to
     * MemberWrapper, so no other MemberBase kind may appear in the list.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) is MemberSectionHeader) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            HeaderViewHolder(inflater.inflate(R.layout.item_new_group_header, parent, false))
        } else {
            MemberViewHolder(inflater.inflate(R.layout.item_contact_selectable, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is HeaderViewHolder) {
            holder.title.text = (item as MemberSectionHeader).title
            return
        }
        holder as MemberViewHolder
        val member = (item as MemberWrapper).member
        val context = holder.itemView.context
        holder.name.text = member.name
        val model: String? = member.wearerModelName
        holder.subtitle.text = when {
            !member.isWearer -> context.getString(R.string.group_member_type_parent)
            model != null -> context.getString(R.string.group_member_type_wearer_model, model)
            else -> context.getString(R.string.group_member_type_wearer)
        }
        holder.itemView.isActivated = member.isSelected
        // Selected rows are marked activated and dimmed to 60% opacity. Others stay fully opaque.
        holder.itemView.alpha = if (member.isSelected) 0.6f else 1f
        Glide.with(holder.avatar).load(member.avatarUrl).placeholder(R.drawable.ic_default_avatar).into(holder.avatar)
        // The lambda captures the member from this bind. A tap therefore sends the opposite of the
        // state drawn now, even if the caller has not yet submitted the change.
        holder.itemView.setOnClickListener { onToggle(member, !member.isSelected) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<MemberBase>() {
            // Members match by id, so a change to the same member's selection rebinds that row
            // instead of removing and inserting it. Headers match only by equality.
            override fun areItemsTheSame(oldItem: MemberBase, newItem: MemberBase) =
                if (oldItem is MemberWrapper && newItem is MemberWrapper) oldItem.member.id == newItem.member.id else oldItem == newItem

            override fun areContentsTheSame(oldItem: MemberBase, newItem: MemberBase) = oldItem == newItem
        }
    }
}
