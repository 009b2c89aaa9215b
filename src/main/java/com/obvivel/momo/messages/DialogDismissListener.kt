/*
 * Holds a shared dialog button listener that just dismisses the dialog.
 */
package com.obvivel.momo.messages

import android.content.DialogInterface

internal object DialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
