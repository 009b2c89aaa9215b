package unnamed;

import androidx.recyclerview.widget.RecyclerView;


/** A row of the facts list; its edit and delete buttons hand the fact to the two callbacks. */
public final class FactViewHolder extends RecyclerView.ViewHolder {
    public final ActivitySettingsButtonBinding binding;
    public final FactsFragmentCallback editCallback;
    public final FactsFragmentCallback deleteCallback;

    public FactViewHolder(ActivitySettingsButtonBinding binding, FactsFragmentCallback editCallback, FactsFragmentCallback deleteCallback) {
        super(binding.root);
        this.binding = binding;
        this.editCallback = editCallback;
        this.deleteCallback = deleteCallback;
    }
}
