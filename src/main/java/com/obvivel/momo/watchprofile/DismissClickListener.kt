/*
 * Dialog button handler that dismisses whichever dialog it is attached to, shared as one stateless
 * instance.
 */
package com.obvivel.momo.watchprofile

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
