/*
 * Keeps the row's binding beside the holder; the binding's root becomes the itemView that
 * RecyclerView recycles.
 */
package unnamed;

import com.obvivel.momo.databinding.ItemRemindersListBinding;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the reminders list. */
public final class ReminderViewHolder extends RecyclerView.ViewHolder {
    public final ItemRemindersListBinding binding;

    public ReminderViewHolder(ItemRemindersListBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
