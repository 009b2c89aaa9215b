package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the pending access requests of the watch. */
public final class PendingRequestViewHolder extends RecyclerView.ViewHolder {
    public final ItemWatchUserBinding binding;

    public PendingRequestViewHolder(ItemWatchUserBinding binding) {
        super(binding.card);
        this.binding = binding;
    }
}
