package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.obvivel.momo.databinding.ItemUserBinding;

/** A row of the users that can become the watch's new owner. */
public final class UserViewHolder extends RecyclerView.ViewHolder {
    public final ItemUserBinding binding;

    public UserViewHolder(ItemUserBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
