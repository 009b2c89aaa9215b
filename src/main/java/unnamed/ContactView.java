package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.obvivel.momo.models.WatchModel;
import com.obvivel.momo.phonebook.PhoneBookActivity;

/**
 * A row of the phone book (phone_contact): its edit, delete and SOS controls go to the phone book
 * screen, and a tap on the photo opens it full size.
 */
public final class ContactView extends RecyclerView.ViewHolder {
    public final ContactPresenter binding;
    public final PhoneBookActivity listener;
    public final WatchModel watchModel;

    public ContactView(ContactPresenter binding, PhoneBookActivity listener, WatchModel watchModel) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        this.watchModel = watchModel;
        binding.editButton.setOnClickListener(new ContactRowClickListener(this, 0));
        binding.deleteButton.setOnClickListener(new ContactRowClickListener(this, 1));
        binding.sosSwitch.setOnClickListener(new ContactRowClickListener(this, 2));
        binding.avatarImage.setOnClickListener(new ClickListener(this, 19));
    }
}
