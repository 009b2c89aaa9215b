package com.obvivel.momo.reminders.ui

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.obvivel.momo.R
import unnamed.EmojiPickedListener

/**
 * DialogFragment que muestra un selector de emojis dentro de un diálogo.
 */
class EmojisDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Infla el layout del diálogo con el selector principal
        val view = layoutInflater.inflate(R.layout.dialog_emojis, null)

        // Referencias a los componentes del layout
        var missingId = R.id.button_back
        run {
            val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.button_back) ?: return@run
            missingId = R.id.emoji_picker
            val emojiPicker = ViewBindings.findChildViewById<EmojiPickerView>(view, R.id.emoji_picker) ?: return@run
            missingId = R.id.text_title
            if (ViewBindings.findChildViewById<TextView>(view, R.id.text_title) == null) return@run
            // The layout root must be a ConstraintLayout, or this cast throws.
            val layout = view as ConstraintLayout

            // --- Configura el selector de emojis ---
            emojiPicker.setOnEmojiPickedListener(EmojiPickedListener())

            // --- Botón de retroceso ---
            backButton.setOnClickListener {
                dismiss()
            }

            // --- Construye el diálogo con el layout personalizado ---
            return AlertDialog.Builder(requireContext(), 0)
                .setView(layout)
                .create()
        }
        // onCreateDialog must return a Dialog, so this path ends in a NullPointerException instead
        // of returning.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
