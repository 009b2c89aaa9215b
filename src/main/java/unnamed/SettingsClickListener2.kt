package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.obvivel.momo.watchprofile.WatchProfileActivity
import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity
import com.obvivel.momo.watchsettingsv2.ui.dialogs.AutoAnswerV2DialogFragment
import com.obvivel.momo.watchsettingsv2.ui.dialogs.PowerOffV2DialogFragment
import kotlinx.coroutines.launch

/**
 * The clicks of the watch settings header. With edit permission: 0 the profile picture's edit
 * button opens the watch profile, 1 finds the watch, 2 opens auto answer, 3 asks before turning
 * the watch off. Without it, 4 to 7 show the disabled-option dialog. 8 copies the watch ID.
 */
class SettingsClickListener2(@JvmField val activity: WatchSettingsV2Activity, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val wearer = activity.wearer
        when (kind) {
            0 -> if (wearer != null) {
                activity.startActivity(Intent(activity, WatchProfileActivity::class.java).putExtra("objectId", wearer.objectId))
            }
            1 -> if (wearer != null) {
                val viewModel = activity.getViewModel()
                viewModel.settingsState.value = LoadResult(OperationState.LOADING, wearer, CommandType.FIND_PHONE)
                viewModel.viewModelScope.launch(viewModel.ioDispatcher) { WearerCommandCoroutine(viewModel, wearer, 0).invokeSuspend() }
            }
            2 -> if (wearer?.settings != null) {
                val dialog = AutoAnswerV2DialogFragment()
                dialog.arguments = bundleOf("arg_settings" to wearer.settings)
                dialog.show(activity.supportFragmentManager, "Auto answer")
            }
            3 -> if (wearer != null) PowerOffV2DialogFragment().show(activity.supportFragmentManager, "Turn off")
            8 -> (activity.getSystemService(ClipboardManager::class.java))
                .setPrimaryClip(ClipData.newPlainText("ID", wearer?.imei() ?: ""))
            else -> activity.showDisabledPermissionDialog()
        }
    }
}
