package unnamed

import com.obvivel.momo.main.MainActivity
import com.obvivel.momo.models.Wearer

/**
 * Where the phone number typed in InvalidWatchNumberDialogFragment goes: the main screen's view
 * model saves it on this wearer.
 */
class InvalidNumberDialogListener(@JvmField val activity: MainActivity, @JvmField val wearer: Wearer)
