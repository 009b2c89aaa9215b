package unnamed

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.obvivel.momo.watchsettingsv2.ui.dialogs.PowerOffV2DialogFragment
import kotlinx.coroutines.launch

/**
 * The buttons of the turn-off dialog: 0 cancels, 1 turns the watch off (LOADING first, then the
 * command's result on the settings screen's command state).
 */
class PowerOffClickListener(@JvmField val dialog: PowerOffV2DialogFragment, @JvmField val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        if (kind == 0) return
        val activity = dialog.listener ?: return
        val wearer = activity.wearer ?: return
        val viewModel = activity.getViewModel()
        viewModel.settingsState.value = LoadResult(OperationState.LOADING, wearer, CommandType.TURN_OFF)
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) { WearerCommandCoroutine(viewModel, wearer, 1).invokeSuspend() }
    }
}
