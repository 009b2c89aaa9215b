/*
 * Shows a permission explanation dialog. onCreateView inflates the layout, finds the cancel
 * button, the continue button and the text view by id, and wraps them in a DependencyContainer
 * that binding holds until onDestroyView clears it. The "type" argument picks the message text. It
 * is also passed, together with this fragment, to the AvatarClickListener on the continue button,
 * while cancel only dismisses. If any child view is missing, creation stops with a
 * NullPointerException.
 */
package com.obvivel.momologin.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obvivel.momo.R
import unnamed.AvatarClickListener
import unnamed.DependencyContainer
import unnamed.MomoDialogListener
import androidx.viewbinding.ViewBindings
import timber.log.Timber

class MomoDialogFragment : DialogFragment() {

    private var binding: DependencyContainer? = null
    lateinit var settings: MomoDialogListener


    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {

        Timber.w(null as String?)

        val inflate = inflater.inflate(R.layout.module_dialog_fragment_permissions, group, false)
        // Tracks the child being looked up so a missing one can be reported by its resource name
        var missingId = R.id.button_cancel
        val buttonCancel = ViewBindings.findChildViewById<View>(inflate, R.id.button_cancel) as Button?
        if (buttonCancel != null) {
            missingId = R.id.button_continue
            val buttonContinue = ViewBindings.findChildViewById<View>(inflate, R.id.button_continue) as Button?
            if (buttonContinue != null) {
                missingId = R.id.dialog_text
                val dialogText = ViewBindings.findChildViewById<View>(inflate, R.id.dialog_text) as TextView?
                if (dialogText != null) {
                    val dependencyContainer =
                        DependencyContainer(inflate as LinearLayout, buttonCancel, buttonContinue, dialogText, 27)
                    this.binding = dependencyContainer

                    // A touch outside the window does not close the dialog, so it closes only
                    // through its buttons or another way of cancelling it.
                    dialog?.setCanceledOnTouchOutside(false)
                    // A transparent window background leaves only the layout's own drawing visible
                    // around the content.
                    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    // A missing arguments bundle and a missing "type" key both give -1. That value
                    // falls to the else branch and leaves the text empty.
                    val extraType = arguments?.getInt("type", -1) ?: -1
                    Timber.w(null as String?, extraType)

                    (dependencyContainer.dialogText as TextView).text = when (extraType) {
                        0 -> getString(R.string.dialog_permission_location)
                        1 -> getString(R.string.dialog_permission_calls)
                        2 -> getString(R.string.dialog_permission_contacts)
                        3 -> getString(R.string.dialog_permission_audio)
                        4 -> getString(R.string.dialog_permission_storage)
                        // Types 4 and 5 show the same storage message.
                        5 -> getString(R.string.dialog_permission_storage)
                        else -> ""
                    }

                    (dependencyContainer.buttonCancel as Button).setOnClickListener{
                        // Cancel only closes the dialog. The type is not sent anywhere.
                        dismiss()
                    }

                    (dependencyContainer.buttonContinue as Button).setOnClickListener(AvatarClickListener(extraType, this))

                    // The root LinearLayout is returned as the fragment's view.
                    return dependencyContainer.root as LinearLayout
                }
            }
        }
        // Names the first child not found, because missingId is set before each lookup.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the view references so the fragment does not keep the destroyed view
        // hierarchy. binding is non-null only between a successful onCreateView and this call.
        binding = null
    }
}
