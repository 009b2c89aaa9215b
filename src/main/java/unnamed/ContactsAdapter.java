/*
 * Shows watch contacts as cards in a RecyclerView, reorders them by drag through the
 * ItemTouchHelperAdapter callbacks, and counts how many are flagged for SOS. onCreateViewHolder
 * inflates item_contact, looks up each required child and packs them into an ItemContactBinding
 * inside a CardHolder. onBindViewHolder fills that binding from the Contact at the position and
 * attaches switch and click listeners that receive this adapter. The adapter keeps the list
 * reference it was given, so moves made here change the same list the caller holds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.parse.ParseFile;
import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ItemContactBinding;
import com.obvivel.momo.watchcontacts.WatchContactsActivity;
import com.obvivel.momo.watchcontacts.model.Contact;

import java.util.ArrayList;
import java.util.Collections;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

public final class ContactsAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {

  /**
   * Elements are cast to Contact wherever they are read, so every entry must be a Contact.
   */
  public ArrayList contacts;
  public final WatchContactsActivity activity;
  /**
   * Set to true by onItemMove; nothing in this class sets it back to false.
   */
  public boolean changed;
  /**
   * Filled in by the constructor and by updateSosCount only, so it goes stale after an SOS toggle
   * until updateSosCount runs again.
   */
  public int sosCount;

  public ContactsAdapter(ArrayList contacts, WatchContactsActivity activity) {
    this.contacts = contacts;
    this.activity = activity;
    updateSosCount();
  }

  /**
   * Counts contacts whose "sos" key is present and true; a missing key counts as off. For example,
   * entries with sos true, absent and false give 1.
   */
  public void updateSosCount() {
    sosCount = 0;
    for (final Object obj : contacts) {
      final Contact contact = (Contact) obj;
      if (contact.has("sos") && contact.getBoolean("sos")) {
        sosCount++;
      }
    }
  }

  @Override
  public void onDragFinished() {}

  @Override
  public int getItemCount() {
    return contacts.size();
  }

  @Override
  public void onItemMove(int fromPosition, int toPosition) {
    changed = true;
    // Exchanges the two entries and then tells the view the row moved, so the list and the screen
    // stay in step.
    Collections.swap(contacts, fromPosition, toPosition);
    notifyItemMoved(fromPosition, toPosition);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CardHolder cardHolder = (CardHolder) holder;
    // Each holder stays tied to one row instead of being reused, so the listeners and image load
    // set below are never shared with another contact.
    holder.setIsRecyclable(false);
    final Contact contact = (Contact) contacts.get(position);
    final ItemContactBinding binding = cardHolder.binding;
    // With a picture key, Glide loads the file URL with a circle crop, and a null file loads a
    // null URL; without the key a fixed drawable resource is shown.
    if (contact.has("picture")) {
      final ParseFile pictureFile = contact.getPicture();
      com.bumptech.glide.Glide.with(activity)
          .load(pictureFile != null ? pictureFile.getUrl() : null)
          .apply(RequestOptions.circleCropTransform())
          .into((ShapeableImageView) binding.contactImage);
    } else {
      ((ShapeableImageView) binding.contactImage).setImageResource(2131231849);
    }
    final TextView name = (TextView) binding.contactName;
    final TextView phone = (TextView) binding.contactPhone;
    final ImageButton delete = (ImageButton) binding.buttonDeleteContact;
    final ImageButton edit = (ImageButton) binding.buttonEditContact;
    final ImageView sosLabel = (ImageView) binding.sosLabel;
    final ImageView picture = (ShapeableImageView) binding.contactImage;
    final SwitchCompat sos = (SwitchCompat) binding.watchSosSwitch;
    final ImageView chatLabel = (ImageView) binding.chatLabel;
    final SwitchCompat chat = (SwitchCompat) binding.watchChatSwitch;
    name.setText(contact.getString("name"));
    phone.setText(contact.getString("phone"));
    // Same rule as updateSosCount: an absent "sos" key means off.
    boolean isSos = contact.has("sos") && contact.getBoolean("sos");
    sos.setChecked(isSos);
    if (isSos) {
      sosLabel.setEnabled(true);
    } else {
      sosLabel.setEnabled(false);
    }
    // The checked state is set before this listener is attached, so binding does not fire the
    // listener it installs.
    sos.setOnCheckedChangeListener(new ContactSwitchListener(this, binding, contact, 0));
    boolean isChatEnabled = contact.has("chatEnabled") && contact.getBoolean("chatEnabled");
    chat.setChecked(isChatEnabled);
    if (isChatEnabled) {
      chatLabel.setEnabled(true);
    } else {
      chatLabel.setEnabled(false);
    }
    chat.setOnCheckedChangeListener(new ContactSwitchListener(contact, binding, this));
    // The chat switch and label are still bound but are then hidden.
    chat.setVisibility(View.GONE);
    chatLabel.setVisibility(View.GONE);
    // The delete button gets the holder rather than the bound position.
    delete.setOnClickListener(new ClickDispatcher(7, this, cardHolder));
    // Edit and picture clicks share one listener class, told apart by the last argument 0 or 1,
    // and both capture the position as it was at bind time.
    edit.setOnClickListener(new ContactClickListener(this, contact, position, 0));
    picture.setOnClickListener(new ContactClickListener(this, contact, position, 1));
    picture.setVisibility(View.GONE);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int unused) {
    // attachToRoot is false because the RecyclerView adds the row itself.
    final View root =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
    // i always holds the id of the view being looked up, so on failure the message names the child
    // that was missing.
    int i = R.id.button_delete_contact;
    // Leaving this block early means a required child view was not found; i holds its id.
    findViews:
    {
      final ImageButton delete = (ImageButton) ViewBindings.findChildViewById(root, R.id.button_delete_contact);
      if (delete == null) {
        break findViews;
      }
      i = R.id.button_edit_contact;
      final ImageButton edit = (ImageButton) ViewBindings.findChildViewById(root, R.id.button_edit_contact);
      if (edit == null) {
        break findViews;
      }
      // The inflated root is the card itself and fills both root and cardContact in the binding.
      final CardView card = (CardView) root;
      i = R.id.chat_label;
      final ImageView chatLabel = (ImageView) ViewBindings.findChildViewById(root, i);
      if (chatLabel == null) {
        break findViews;
      }
      i = R.id.contact_image;
      final ShapeableImageView contactImage = (ShapeableImageView) ViewBindings.findChildViewById(root, i);
      if (contactImage == null) {
        break findViews;
      }
      i = R.id.contact_name;
      final TextView contactName = (TextView) ViewBindings.findChildViewById(root, i);
      if (contactName == null) {
        break findViews;
      }
      i = R.id.contact_phone;
      final TextView contactPhone = (TextView) ViewBindings.findChildViewById(root, i);
      if (contactPhone == null) {
        break findViews;
      }
      i = R.id.framelayout_chat;
      final FrameLayout chatFrame = (FrameLayout) ViewBindings.findChildViewById(root, i);
      if (chatFrame == null) {
        break findViews;
      }
      i = R.id.sos_label;
      final ImageView sosLabel = (ImageView) ViewBindings.findChildViewById(root, i);
      if (sosLabel == null) {
        break findViews;
      }
      i = R.id.watch_chat_switch;
      final SwitchCompat watchChatSwitch = (SwitchCompat) ViewBindings.findChildViewById(root, i);
      if (watchChatSwitch == null) {
        break findViews;
      }
      i = R.id.watch_sos_switch;
      final SwitchCompat watchSosSwitch = (SwitchCompat) ViewBindings.findChildViewById(root, i);
      if (watchSosSwitch == null) {
        break findViews;
      }
      final ItemContactBinding binding = new ItemContactBinding();
      binding.root = card;
      binding.buttonDeleteContact = delete;
      binding.buttonEditContact = edit;
      binding.cardContact = card;
      binding.chatLabel = chatLabel;
      binding.contactImage = contactImage;
      binding.contactName = contactName;
      binding.contactPhone = contactPhone;
      binding.sosLabel = sosLabel;
      binding.watchChatSwitch = watchChatSwitch;
      binding.watchSosSwitch = watchSosSwitch;
      return new CardHolder(this, binding);
    }
    // Reached only through a break; for example, a missing contact_phone gives a message ending
    // with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
  }
}
