/*
 * RecyclerView view holder for one contact item: it keeps the generated item binding and the
 * owning ContactsAdapter, and uses the binding's root CardView as the holder's item view.
 */
package unnamed;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvivel.momo.databinding.ItemContactBinding;

public final class CardHolder extends RecyclerView.ViewHolder {
    public final ContactsAdapter listener;
    public final ItemContactBinding binding;

    public CardHolder(ContactsAdapter contactsAdapter, ItemContactBinding viewBinding) {
        super((CardView) viewBinding.root);
        this.listener = contactsAdapter;
        this.binding = viewBinding;
    }
}
