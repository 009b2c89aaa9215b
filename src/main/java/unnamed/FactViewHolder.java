package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.obvivel.momo.databinding.ItemFactBinding;

/** A row of the facts list; its edit and delete buttons hand the fact to the two callbacks. */
public final class FactViewHolder extends RecyclerView.ViewHolder {
    public final ItemFactBinding binding;
    public final FactsFragmentCallback editCallback;
    public final FactsFragmentCallback deleteCallback;

    public FactViewHolder(ItemFactBinding binding, FactsFragmentCallback editCallback, FactsFragmentCallback deleteCallback) {
        super(binding.getRoot());
        this.binding = binding;
        this.editCallback = editCallback;
        this.deleteCallback = deleteCallback;
    }
}
