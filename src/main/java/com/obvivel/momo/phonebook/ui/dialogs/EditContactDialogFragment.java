package com.obvivel.momo.phonebook.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.parse.ParseFile;
import com.obvivel.momo.R;
import com.obvivel.momo.databinding.DialogEditContactBinding;
import com.obvivel.momo.phonebook.PhoneBookActivity;
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact;

import kotlin.text.StringsKt;

import unnamed.ContactImageClickListener;
import unnamed.DialogClickHandler;
import unnamed.DispatchingListener;
import unnamed.MultiActionClickListener;

/**
 * Adds a contact to the phone book (contact is null; the fields may come from a contact picked on
 * the phone) or edits one. The photo button offers the camera or the gallery; the chosen photo's
 * address is kept in photoUrl. Save checks the fields and hands the change to the view model.
 */
public final class EditContactDialogFragment extends DialogFragment {
    public final String initialName;
    public final String initialPhone;
    public String photoUrl;
    public PhoneContact contact;
    public PhoneBookActivity listener;
    public DialogEditContactBinding binding;
    public final DispatchingListener clickListener;

    public EditContactDialogFragment(String name, String phone, String photoUri) {
        this.initialName = name;
        this.initialPhone = phone;
        this.photoUrl = photoUri;
        this.clickListener = new DispatchingListener(this, 12);
    }

    public EditContactDialogFragment() {
        this(null, null, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.listener = (PhoneBookActivity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            contact = savedInstanceState.getParcelable("contact");
            photoUrl = savedInstanceState.getString("photoUrl");
        }
        DialogEditContactBinding binding = DialogEditContactBinding.inflate(getLayoutInflater());
        this.binding = binding;
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneInput);
        String name;
        String phone;
        if (contact != null) {
            binding.title.setText(R.string.alert_contact_edit);
            name = contact.getName();
            phone = contact.getPhone();
            ParseFile image = contact.getImage();
            if (image != null) {
                Glide.with(this).load(image.getUrl()).into(binding.avatar);
            }
        } else {
            binding.title.setText(R.string.alert_add_contact_title);
            name = initialName;
            phone = initialPhone;
        }
        binding.nameInput.setText(name);
        // A number starting with "+" goes through the picker so it splits off the country code.
        if (phone != null && StringsKt.startsWith(phone, "+", false)) {
            binding.countryCodePicker.setFullNumber(phone);
        } else {
            binding.phoneInput.setText(phone);
        }
        if (photoUrl != null) {
            setPhoto(photoUrl);
        }
        binding.avatar.setOnClickListener(new ContactImageClickListener(this, binding, 0));
        binding.fab.setOnClickListener(new ContactImageClickListener(this, binding, 1));
        return new MaterialAlertDialogBuilder(requireContext())
                .setView(binding.root)
                .setNegativeButton(R.string.button_cancel, new DialogClickHandler(this, 8))
                .setPositiveButton(R.string.button_save, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set once shown, in place of the default listener, so that the dialog stays open while
        // a field is wrong.
        ((AlertDialog) getDialog()).getButton(-1).setOnClickListener(new MultiActionClickListener(this, 23));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("contact", contact);
        outState.putString("photoUrl", photoUrl);
    }

    /** Shows the photo chosen for the contact and keeps its address for the save. */
    public void setPhoto(String url) {
        this.photoUrl = url;
        Glide.with(this).load(url).into(binding.avatar);
    }
}
