/*
 * Item holder that passes the binding's root view to the superclass and keeps the binding so its
 * views can be reached later.
 */
package unnamed;

public final class RecyclerAdapterBase extends androidx.recyclerview.widget.j {
    public final ItemBinding binding;

    public RecyclerAdapterBase(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
