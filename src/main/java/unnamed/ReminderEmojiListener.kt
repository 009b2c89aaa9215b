package unnamed

import androidx.core.util.Consumer
import androidx.emoji2.emojipicker.EmojiViewItem
import com.obvivel.momo.databinding.FragmentEditReminderDetailsBinding
import com.obvivel.momo.reminders.ui.EditReminderDetailsFragment

/**
 * Emoji picker of the reminder edit screen (kind 0, the only one): shows the picked emoji as the
 * reminder's emoji and closes the picker again.
 */
class ReminderEmojiListener(
    private val binding: FragmentEditReminderDetailsBinding,
    private val fragment: EditReminderDetailsFragment,
    private val kind: Int,
) : Consumer<EmojiViewItem> {
    override fun accept(value: EmojiViewItem) {
        binding.reminderEmoji.text = value.emoji
        if (fragment.isExpanded) ClickDispatcher(12, fragment, binding).onClick(binding.newEmojiButton)
    }
}
