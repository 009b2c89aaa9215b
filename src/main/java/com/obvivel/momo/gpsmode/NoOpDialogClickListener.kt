/*
 * Button listener that does nothing; the AlertDialog still closes itself when clicked.
 */
package com.obvivel.momo.gpsmode

import android.content.DialogInterface

object NoOpDialogClickListener : DialogInterface.OnClickListener  {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Do nothing
    }
}
