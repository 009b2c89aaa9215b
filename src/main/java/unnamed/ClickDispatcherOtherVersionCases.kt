/*
 * Dispatches six click kinds by casting target and payload to the types each kind needs. Kinds 4,
 * 5 and 20 hand the bound row item to the holder's click callback. Kind 22 passes a suggestion's
 * value to the adapter's optional callback. Kind 19 opens an image viewer for a chat image
 * message, and kind 21 dismisses the invalid watch number dialog. Any other kind does nothing.
 */
package unnamed

// Cases moved out of ClickDispatcher (kinds 4, 5, 19, 20, 21, 22), written for another version of their
// screens: list rows and tiles (ItemRowHolder, ItemTileHolder, ListItem), the chat image message viewer
// (ImageViewHolder with ViewImageLoader/ImageViewerPresenter; the current chat opens images through
// VariantHolder type 5), selectable rows (SelectableRowHolder), the invalid watch number dialog's later
// button (the current InvalidWatchNumberDialogFragment uses ClickActionListener 5) and suggestion rows
// (SuggestionAdapter): nothing creates them; left out of the build, see README
import android.util.Log
import android.view.View
import com.obvivel.momo.R
import com.obvivel.momo.main.ui.dialog.InvalidWatchNumberDialogFragment
import timber.log.Timber

class ClickDispatcherOtherVersionCases(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            4 -> run {
                val holder = target as ItemRowHolder
                val item = payload as ListItem
                // Kinds 4 and 5 differ only in the holder type; both pass the bound item
                // unchanged.
                holder.onItemClick.invoke(item)
            }
            5 -> run {
                val holder = target as ItemTileHolder
                val item = payload as ListItem
                holder.onItemClick.invoke(item)
            }
            19 -> run {
                val holder = target as ImageViewHolder
                val itemView = payload as View
                Timber.i(null as String?)
                // Every Exception raised while building or showing the viewer is logged and
                // swallowed, so a failed open leaves the chat screen as it was.
                try {
                    // When message() returns null the click only logs, and no viewer is built.
                    if (holder.message() != null) {
                        holder.message()
                        Timber.i(null as String?)
                        val context = itemView.context
                        val message = holder.message()
                        val loader = ViewImageLoader(itemView)
                        // images always holds exactly one element, and that element is null when
                        // the message's imageUrl is null.
                        val images = arrayListOf(message?.imageUrl)
                        val config = ViewerConfig(images, loader)
                        // The viewer opens on that single image with the status bar kept visible;
                        // transitionTarget gets its own loader built on the same item view.
                        config.startPosition = 0
                        config.hideStatusBar = false
                        config.transitionTarget = ViewImageLoader(itemView)
                        val viewer = ImageViewerPresenter(context, config)
                        if (images.isNotEmpty()) {
                            viewer.animateOpen = true
                            (viewer.dialog as SimpleAlertDialog).show()
                        } else {
                            Log.w(
                                context.getString(R.string.library_name),
                                "Images list cannot be empty! Viewer ignored."
                            )
                        }
                        Timber.i(null as String?)
                    } else {
                        Timber.i(null as String?)
                    }
                } catch (e: java.lang.Exception) {
                    Timber.e(e, "ImageViewHolder: Error showing image viewer")
                }
            }
            20 -> run {
                val holder = target as SelectableRowHolder
                val row = payload as SelectableRow
                holder.onRowClick.invoke(row)
            }
            21 -> run {
                val fragment = target as InvalidWatchNumberDialogFragment
                val dialog = payload as SimpleAlertDialog
                Timber.i("InvalidWatchNumberDialogFragment: Later button clicked")

                // A missing listener is only logged. The listener is never called here, and the
                // dialog is dismissed either way.
                if (fragment.listener == null)
                    Timber.w("InvalidWatchNumberDialogFragment: Listener missing on cancel click")

                dialog.dismiss()
            }
            22 -> run {
                val adapter = target as SuggestionAdapter
                val item = payload as SuggestionItem
                val callback = adapter.onSuggestionClick
                // With no callback set, the click is ignored. Only the item's value is passed on,
                // not the item itself.
                callback?.invoke(item.value)
            }
        }
    }
}
