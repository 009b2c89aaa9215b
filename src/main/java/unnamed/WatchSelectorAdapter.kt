/*
 * Shows one avatar and first name per entry, at full opacity for selectedPosition and half opacity
 * otherwise. A tap only reports the row's current position through onWatchSelected. The highlight
 * moves only when select is called, which rebinds the old and the new row.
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
 * Row of watch avatars above the cards; a tap reports the position to onWatchSelected and the
 * selected avatar is drawn fully opaque.
 */
class WatchSelectorAdapter(diffCallback: DiffUtil.ItemCallback<*>) :
    ListAdapter<WatchEntry, WatchSelectorAdapter.SelectorHolder>(diffCallback as DiffUtil.ItemCallback<WatchEntry>) {

    /**
     * NO_POSITION means no row is highlighted, so every avatar is drawn at 0.5.
     */
    @JvmField
    var selectedPosition = RecyclerView.NO_POSITION

    /**
     * While null, taps are ignored, and the returned value is never used.
     */
    @JvmField
    var onWatchSelected: Function1<Int, Any?>? = null

    class SelectorHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.watch_selector_image)
        val name: TextView = view.findViewById(R.id.watch_selector_name)
    }

    /** Moves the highlight; the old and the new row are redrawn. */
    fun select(position: Int) {
        val previous = selectedPosition
        // Selecting 2 while 0 is selected rebinds rows 0 and 2. Selecting the same row again
        // redraws nothing, and NO_POSITION clears the highlight.
        if (previous == position) return
        selectedPosition = position
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectorHolder =
        SelectorHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_main_watch_selector, parent, false))

    override fun onBindViewHolder(holder: SelectorHolder, position: Int) {
        val watch = getItem(position).watchUser.watch
        holder.name.text = watch?.firstName
        Glide.with(holder.image).load(watch?.image?.url).placeholder(R.drawable.ic_wearer_placeholder).circleCrop().into(holder.image)
        // Rows change opacity only when rebound, which select triggers through notifyItemChanged.
        holder.itemView.alpha = if (position == selectedPosition) 1.0f else 0.5f
        holder.itemView.setOnClickListener {
            // The position is read at tap time because rows can move after a list update without
            // being rebound. NO_POSITION, as for a row being removed, is ignored.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onWatchSelected?.invoke(current)
        }
    }
}
