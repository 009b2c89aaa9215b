/*
 * Shows the picked members as Material chips, one per TargetDescriptor, each labelled with the
 * member's name. ListAdapter diffs each submitted list against the previous one with DIFF, so only
 * changed rows rebind. When removable is true, every chip shows a close icon, and tapping it hands
 * that chip's member to onRemove.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip

/** The picked members as chips; with [removable] a chip's close icon gives its member to [onRemove]. */
class SelectedChipAdapter(private val onRemove: (TargetDescriptor) -> Any?, private val removable: Boolean) :
    ListAdapter<TargetDescriptor, SelectedChipAdapter.ChipViewHolder>(DIFF) {

    class ChipViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder =
        ChipViewHolder(Chip(parent.context).apply { isCloseIconVisible = removable })

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        val member = getItem(position)
        holder.chip.text = member.name
        // The listener is set again on every bind, so a recycled chip reports the member bound to
        // it now, not an earlier one.
        holder.chip.setOnCloseIconClickListener { onRemove(member) }
    }

    companion object {
        /**
         * Two items count as the same row when their ids match. Equality (==) then decides whether
         * that row must rebind, so a new name under the same id updates the chip in place.
         */
        private val DIFF = object : DiffUtil.ItemCallback<TargetDescriptor>() {
            override fun areItemsTheSame(oldItem: TargetDescriptor, newItem: TargetDescriptor) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: TargetDescriptor, newItem: TargetDescriptor) = oldItem == newItem
        }
    }
}
