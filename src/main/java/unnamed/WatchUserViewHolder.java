package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the users with access to the watch. */
public final class WatchUserViewHolder extends RecyclerView.ViewHolder {
    public final ItemWatchUserBinding binding;

    public WatchUserViewHolder(ItemWatchUserBinding binding) {
        super(binding.card);
        this.binding = binding;
    }
}
