package unnamed

import android.content.DialogInterface
import com.obvivel.momo.watchsettingsv2.ui.dialogs.PowerOffV2DialogFragment

/**
 * The buttons of the turn-off dialog: 0 cancels, 1 turns the host screen's watch off.
 */
class PowerOffClickListener(@JvmField val dialog: PowerOffV2DialogFragment, @JvmField val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        if (kind == 0) return
        val activity = dialog.listener ?: return
        if (activity.wearer != null) SwitchCallable(activity, 8).invoke()
    }
}
