/*
 * Runs one of four click actions chosen by kind, casting target and payload to the types that kind
 * needs. Kind 13 flips a bidirectional emoji popup and rebuilds its rows. Kind 14 reports a picked
 * emoji, stores or clears it as the sticky variant of its base emoji in shared preferences, and
 * closes the variant popup. Kind 23 runs a MaterialTimePicker's confirm listeners unless an early
 * branch returns first, and kind 26 toggles a MaterialButton. Any other kind does nothing.
 */
package unnamed

// Library-internal cases moved out of ClickDispatcher (13, 14, 23, 26: emoji picker popup and items, MaterialTimePicker input mode): no app code creates them; left out of the build, see README
import android.content.SharedPreferences
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.emoji2.emojipicker.EmojiView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.timepicker.MaterialTimePicker

class ClickDispatcherLibraryCases(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            13 -> run {
                val popup = target as BidirectionalEmojiPopup
                val imageView = payload as AppCompatImageView
                popup.mirrored = !popup.mirrored
                popup.updateTemplate()
                // The first child view is kept and the next rowCount() - 1 are removed, so the
                // rows added next replace the old ones. With rowCount() 4, views 1 to 3 go.
                // updateTemplate runs after the flag flips and before the rebuild.
                popup.popupView.removeViews(1, popup.rowCount() - 1)
                popup.addRowsToPopupView()
                @Suppress("DEPRECATION")
                imageView.announceForAccessibility(
                    popup.context.getString(R.string.emoji_bidirectional_switcher_clicked_desc)
                )
                return
            }
            14 -> run {
                val holder = target as EmojiItemHolder
                val v = payload as View
                // The picked emoji comes from the clicked view; the holder's item is read
                // afterwards only for its base emoji.
                val emoji = (view as EmojiView).emoji.toString()
                holder.emojiPickedListener.invoke(holder, emoji)
                holder.itemUpdatedListener.invoke(holder, EmojiItemHolder.makeEmojiViewItem(emoji))
                val provider = holder.stickyVariantProvider
                val item = holder.emojiViewItem
                val baseEmoji = item.variants[0] as String
                // Remember the chosen variant for this base emoji, or forget it when the base itself is picked.
                @Suppress("UNCHECKED_CAST")
                val stickyVariants = (provider.variantMap as LazyHolder).value as MutableMap<String, String>
                // After this update the whole map is written as one string, each entry as
                // key=value joined by "|", so two entries give "A=B|C=D". commit() writes
                // synchronously on the click thread.
                if (baseEmoji == emoji) {
                    stickyVariants.remove(baseEmoji)
                } else {
                    stickyVariants[baseEmoji] = emoji
                }
                (provider.preferences as SharedPreferences).edit()
                    .putString("pref_key_sticky_variant", stickyVariants.entries.joinToString("|"))
                    .commit()
                val controller = holder.emojiPickerPopupViewController
                val popupWindow = controller.popupWindow as PopupWindow
                // The isShowing check lets the same click path run whether or not the variant
                // popup is open.
                if (popupWindow.isShowing) {
                    popupWindow.dismiss()
                }
                v.sendAccessibilityEvent(128)
            }
            23 -> run {
                val picker = target as MaterialTimePicker
                val group = payload as ViewGroup

                // The click stops early only when the presenter is of type h and one of the two v
                // flags is set; in every other case it reaches the listener loop.
                val presenter = picker.N
                if (presenter is com.google.android.material.timepicker.h) {
                    val hourInput = presenter.e
                    val minuteInput = presenter.f

                    // While a text input is focused, confirm only closes the keyboard and re-announces the field.
                    if (hourInput.v || minuteInput.v) {
                        com.google.android.material.timepicker.h.i(group)
                        // The minute flag is checked first, so when both flags are set only the
                        // minute branch runs.
                        if (minuteInput.v) {
                            val label = presenter.y
                            val chip = minuteInput.c
                            // The chip receives the event when visible; otherwise the event goes
                            // to a.
                            if (chip.visibility == View.VISIBLE) {
                                chip.sendAccessibilityEvent(8)
                            } else {
                                minuteInput.a.sendAccessibilityEvent(8)
                            }
                            label.announceForAccessibility(label.text)
                            return
                        }
                        if (hourInput.v) {
                            val label = presenter.x
                            val chip = hourInput.c
                            if (chip.visibility == View.VISIBLE) {
                                chip.sendAccessibilityEvent(8)
                            } else {
                                hourInput.a.sendAccessibilityEvent(8)
                            }
                            label.announceForAccessibility(label.text)
                        }
                        return
                    }
                }
                // Every listener in F gets the same clicked view, in iteration order, before
                // l(false, false) is called.
                val iterator = picker.F.iterator()
                while (iterator.hasNext())
                    (iterator.next() as View.OnClickListener).onClick(view)

                picker.l(false, false)
            }
            // Only the payload is used here; target is not read.
            26 -> run {
                (payload as MaterialButton).toggle()
            }
        }
    }
}
