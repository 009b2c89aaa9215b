package unnamed

import androidx.core.util.Consumer
import androidx.emoji2.emojipicker.EmojiViewItem
import timber.log.Timber

/** Picks in the emoji dialog are only logged: the dialog hands them to no screen. */
class EmojiPickedListener : Consumer<EmojiViewItem> {
    override fun accept(value: EmojiViewItem) {
        Timber.d(value.emoji)
    }
}
