/*
 * Plain holder for a reminder row's views with no inflate or bind, so the caller finds each view
 * and passes it to the public constructor.
 */
package com.obvivel.momo.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Views of item_reminders_list: the card (also the root), the emoji, the title, the days and time
 * line, and the active switch.
 */
public final class ItemRemindersListBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final MaterialCardView card;
    public final TextView reminderEmoji;
    public final SwitchMaterial switchStateReminder;
    public final TextView timeAndDays;
    public final TextView titleReminder;

    /**
     * rootView and card are separate MaterialCardView parameters. Nothing here checks whether they
     * are the same view, and every field is stored as given.
     */
    public ItemRemindersListBinding(MaterialCardView rootView, MaterialCardView card, TextView reminderEmoji, SwitchMaterial switchStateReminder, TextView timeAndDays, TextView titleReminder) {
        this.rootView = rootView;
        this.card = card;
        this.reminderEmoji = reminderEmoji;
        this.switchStateReminder = switchStateReminder;
        this.timeAndDays = timeAndDays;
        this.titleReminder = titleReminder;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
