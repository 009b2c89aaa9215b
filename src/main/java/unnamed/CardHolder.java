package unnamed;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.j;

public final class CardHolder extends j {
    public final ContactsAdapter listener;
    public final ContactViewBinding binding;

    public CardHolder(ContactsAdapter contactsAdapter, ContactViewBinding viewBinding) {
        super((CardView) viewBinding.rootView);
        this.listener = contactsAdapter;
        this.binding = viewBinding;
    }
}
