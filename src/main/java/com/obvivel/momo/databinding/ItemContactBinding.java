package com.obvivel.momo.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of item_contact, one contact of the watch. ContactsAdapter looks the views up itself and
 * fills the fields one by one.
 */
public final class ItemContactBinding implements ViewBinding {
    public CardView root;

    public ImageButton buttonDeleteContact;

    public ImageButton buttonEditContact;

    public CardView cardContact;

    public ImageView chatLabel;

    public ShapeableImageView contactImage;

    public TextView contactName;

    public TextView contactPhone;

    public ImageView sosLabel;

    public SwitchCompat watchChatSwitch;

    public SwitchCompat watchSosSwitch;

    @Override
    public CardView getRoot() {
        return root;
    }
}
