/*
 * Binds the full reminder-details form: a collapsing app bar with toolbar, a title-style message
 * input, two type chips, a time card with its text, an emoji display and picker with a button to
 * change it, a view flipper, one button per weekday, and accept and save buttons. inflate creates
 * the layout and passes its root to bind. bind resolves all 21 children by id one after another,
 * stopping at the first one absent and reporting its resource name. When all are found it casts
 * the root to a CoordinatorLayout and builds the binding.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.obvivel.momo.R;

public final class FragmentReminderDetailsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    /**
     * Accept button, a separate field from buttonSave; both must be present in the layout for bind
     * to succeed.
     */
    public final MaterialButton buttonAccept;

    /**
     * Weekday buttons are declared in alphabetical order, Friday first, not in week order.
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

    /**
     * Emoji picker view; newEmojiButton and reminderEmoji sit beside it as the trigger and the
     * shown choice.
     */
    public final EmojiPickerView emojiPicker;

    public final MaterialButton newEmojiButton;

    /**
     * Two chips, reminder and taskChip, paired as the type choices; note the second is found under
     * task_chip.
     */
    public final Chip reminder;

    public final TextView reminderEmoji;

    /**
     * Clickable card for the time, with its shown value held in reminderTimeText.
     */
    public final MaterialCardView reminderTime;

    public final TextView reminderTimeText;

    public final Chip taskChip;

    public final Toolbar toolbar;

    /**
     * View flipper that switches between alternate panels of the form.
     */
    public final ViewFlipper viewFlipperReminder;

    /**
     * Text input for the entry's message, looked up second to last in bind.
     */
    public final TextInputEditText messageInput;

    /**
     * Save button, the last view bind checks.
     */
    public final MaterialButton buttonSave;

    /**
     * Parameter order must match the call in bind exactly, since 10 of the parameters are
     * MaterialButtons and a swap would still compile but wire the wrong buttons.
     */
    public FragmentReminderDetailsBinding(CoordinatorLayout rootView, MaterialButton buttonAccept, MaterialButton buttonFriday, MaterialButton buttonMonday, MaterialButton buttonSaturday, MaterialButton buttonSunday, MaterialButton buttonThursday, MaterialButton buttonTuesday, MaterialButton buttonWednesday, CollapsingToolbarLayout collapsingToolbar, AppBarLayout contentAppBar, EmojiPickerView emojiPicker, MaterialButton newEmojiButton, Chip reminder, TextView reminderEmoji, MaterialCardView reminderTime, TextView reminderTimeText, Chip taskChip, Toolbar toolbar, ViewFlipper viewFlipperReminder, TextInputEditText messageInput, MaterialButton buttonSave) {
        this.rootView = rootView;
        this.buttonAccept = buttonAccept;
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
        this.taskChip = taskChip;
        this.toolbar = toolbar;
        this.viewFlipperReminder = viewFlipperReminder;
        this.messageInput = messageInput;
        this.buttonSave = buttonSave;
    }

    /**
     * Returns the CoordinatorLayout root that a fragment hands back as its content.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a binding for a freshly inflated layout, attaching it to parent only on request.
     */
    public static FragmentReminderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the parent's layout params for the root without adding
        // it; the add below happens at most once.
        View root = inflater.inflate(R.layout.fragment_reminder_details, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view here is required; none is treated as optional, so any layout variant lacking one
     * of the 21 ids fails.
     */
    public static FragmentReminderDetailsBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // Lookups run in a fixed order from button_accept through the weekdays, app bar, emoji
        // views, chips, time views, toolbar, flipper, message_input and button_save.
        missingId: {
            id = R.id.button_accept;
            MaterialButton buttonAccept = ViewBindings.findChildViewById(rootView, id);
            if (buttonAccept == null) {
                break missingId;
            }
            id = R.id.button_friday;
            MaterialButton buttonFriday = ViewBindings.findChildViewById(rootView, id);
            if (buttonFriday == null) {
                break missingId;
            }
            id = R.id.button_monday;
            MaterialButton buttonMonday = ViewBindings.findChildViewById(rootView, id);
            if (buttonMonday == null) {
                break missingId;
            }
            id = R.id.button_saturday;
            MaterialButton buttonSaturday = ViewBindings.findChildViewById(rootView, id);
            if (buttonSaturday == null) {
                break missingId;
            }
            id = R.id.button_sunday;
            MaterialButton buttonSunday = ViewBindings.findChildViewById(rootView, id);
            if (buttonSunday == null) {
                break missingId;
            }
            id = R.id.button_thursday;
            MaterialButton buttonThursday = ViewBindings.findChildViewById(rootView, id);
            if (buttonThursday == null) {
                break missingId;
            }
            id = R.id.button_tuesday;
            MaterialButton buttonTuesday = ViewBindings.findChildViewById(rootView, id);
            if (buttonTuesday == null) {
                break missingId;
            }
            id = R.id.button_wednesday;
            MaterialButton buttonWednesday = ViewBindings.findChildViewById(rootView, id);
            if (buttonWednesday == null) {
                break missingId;
            }
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.content_app_bar;
            AppBarLayout contentAppBar = ViewBindings.findChildViewById(rootView, id);
            if (contentAppBar == null) {
                break missingId;
            }
            id = R.id.emoji_picker;
            EmojiPickerView emojiPicker = ViewBindings.findChildViewById(rootView, id);
            if (emojiPicker == null) {
                break missingId;
            }
            id = R.id.new_emoji_button;
            MaterialButton newEmojiButton = ViewBindings.findChildViewById(rootView, id);
            if (newEmojiButton == null) {
                break missingId;
            }
            // The reminder chip is found under the id reminder, which is also the field's name.
            id = R.id.reminder;
            Chip reminder = ViewBindings.findChildViewById(rootView, id);
            if (reminder == null) {
                break missingId;
            }
            id = R.id.reminder_emoji;
            TextView reminderEmoji = ViewBindings.findChildViewById(rootView, id);
            if (reminderEmoji == null) {
                break missingId;
            }
            id = R.id.reminder_time;
            MaterialCardView reminderTime = ViewBindings.findChildViewById(rootView, id);
            if (reminderTime == null) {
                break missingId;
            }
            id = R.id.reminder_time_text;
            TextView reminderTimeText = ViewBindings.findChildViewById(rootView, id);
            if (reminderTimeText == null) {
                break missingId;
            }
            // This chip is found under task_chip, not under a plain task id.
            id = R.id.task_chip;
            Chip taskChip = ViewBindings.findChildViewById(rootView, id);
            if (taskChip == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.view_flipper_reminder;
            ViewFlipper viewFlipperReminder = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipperReminder == null) {
                break missingId;
            }
            // The last two lookups come after the flipper, so a layout missing both the toolbar
            // and message_input reports toolbar, since it is checked first.
            id = R.id.message_input;
            TextInputEditText messageInput = ViewBindings.findChildViewById(rootView, id);
            if (messageInput == null) {
                break missingId;
            }
            id = R.id.button_save;
            MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }
            // Requires a CoordinatorLayout root; any other root type throws ClassCastException
            // here.
            return new FragmentReminderDetailsBinding((CoordinatorLayout) rootView, buttonAccept, buttonFriday, buttonMonday, buttonSaturday, buttonSunday, buttonThursday, buttonTuesday, buttonWednesday, collapsingToolbar, contentAppBar, emojiPicker, newEmojiButton, reminder, reminderEmoji, reminderTime, reminderTimeText, taskChip, toolbar, viewFlipperReminder, messageInput, buttonSave);
        }
        // For example, if every weekday button exists but collapsing_toolbar does not, id holds
        // R.id.collapsing_toolbar at the break and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
