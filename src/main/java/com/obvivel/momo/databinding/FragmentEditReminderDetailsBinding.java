/*
 * Groups the views of the edit-reminder screen into one object: a collapsing app bar with toolbar,
 * title input, type chips, time card, emoji display and picker, a view flipper, accept and delete
 * buttons, and one button per weekday. Construction only stores the views it receives; nothing
 * here locates them, so the caller must supply each one already found under the given root.
 */
package com.obvivel.momo.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentEditReminderDetailsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final MaterialButton buttonAccept;

    public final MaterialButton buttonDelete;

    /**
     * The seven weekday buttons are kept as separate fields in alphabetical order, not week order,
     * matching the constructor's parameter order.
     */
    public final MaterialButton buttonFriday;

    public final MaterialButton buttonMonday;

    public final MaterialButton buttonSaturday;

    public final MaterialButton buttonSunday;

    public final MaterialButton buttonThursday;

    public final MaterialButton buttonTuesday;

    public final MaterialButton buttonWednesday;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final AppBarLayout contentAppBar;

    public final EmojiPickerView emojiPicker;

    public final MaterialButton newEmojiButton;

    /**
     * Two chips, reminder and task, sit beside each other, apparently as the two choices of entry
     * type.
     */
    public final Chip reminder;

    public final TextView reminderEmoji;

    public final MaterialCardView reminderTime;

    public final TextView reminderTimeText;

    public final Chip task;

    /**
     * Text field holding the title the user types for the entry.
     */
    public final TextInputEditText titleReminder;

    public final Toolbar toolbar;

    /**
     * View flipper switching between alternate child panels of this screen.
     */
    public final ViewFlipper viewFlipperReminder;

    /**
     * Takes 21 child views plus the root; argument order must match the declaration order, since
     * several parameters share the MaterialButton type and a swap would still compile.
     */
    public FragmentEditReminderDetailsBinding(CoordinatorLayout rootView, MaterialButton buttonAccept, MaterialButton buttonDelete, MaterialButton buttonFriday, MaterialButton buttonMonday, MaterialButton buttonSaturday, MaterialButton buttonSunday, MaterialButton buttonThursday, MaterialButton buttonTuesday, MaterialButton buttonWednesday, CollapsingToolbarLayout collapsingToolbar, AppBarLayout contentAppBar, EmojiPickerView emojiPicker, MaterialButton newEmojiButton, Chip reminder, TextView reminderEmoji, MaterialCardView reminderTime, TextView reminderTimeText, Chip task, TextInputEditText titleReminder, Toolbar toolbar, ViewFlipper viewFlipperReminder) {
        this.rootView = rootView;
        this.buttonAccept = buttonAccept;
        this.buttonDelete = buttonDelete;
        this.buttonFriday = buttonFriday;
        this.buttonMonday = buttonMonday;
        this.buttonSaturday = buttonSaturday;
        this.buttonSunday = buttonSunday;
        this.buttonThursday = buttonThursday;
        this.buttonTuesday = buttonTuesday;
        this.buttonWednesday = buttonWednesday;
        this.collapsingToolbar = collapsingToolbar;
        this.contentAppBar = contentAppBar;
        this.emojiPicker = emojiPicker;
        this.newEmojiButton = newEmojiButton;
        this.reminder = reminder;
        this.reminderEmoji = reminderEmoji;
        this.reminderTime = reminderTime;
        this.reminderTimeText = reminderTimeText;
        this.task = task;
        this.titleReminder = titleReminder;
        this.toolbar = toolbar;
        this.viewFlipperReminder = viewFlipperReminder;
    }

    /**
     * Returns the CoordinatorLayout root, the view a fragment hands back as its content.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
