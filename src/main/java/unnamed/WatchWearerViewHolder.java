package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.obvivel.momo.databinding.ItemWatchWearerBinding;

/** A row of the watch's friends or friendship requests. */
public final class WatchWearerViewHolder extends RecyclerView.ViewHolder {
    public final ItemWatchWearerBinding binding;

    public WatchWearerViewHolder(ItemWatchWearerBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
