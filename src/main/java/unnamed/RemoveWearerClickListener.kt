package unnamed

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.obvivel.momo.watchsettingsv2.ui.dialogs.RemoveWearerV2DialogFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The buttons of the remove-watch dialog: 0 cancels, 1 removes the watch (DELETING first, then
 * the result of removeWatch on the settings screen's wearer state).
 */
class RemoveWearerClickListener(@JvmField val dialog: RemoveWearerV2DialogFragment, @JvmField val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        if (kind == 0) return
        val activity = dialog.listener ?: return
        val wearer = dialog.wearer
        val viewModel = activity.getViewModel()
        viewModel.setupState.value = LoadResult(OperationState.DELETING, wearer, null)
        viewModel.viewModelScope.launch { WearerDeleteCoroutine(viewModel, Ref.ObjectRef(), wearer) }
    }
}
