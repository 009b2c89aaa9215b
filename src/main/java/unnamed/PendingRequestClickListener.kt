package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.watchrequests.ui.WatchUserListFragment
import kotlinx.coroutines.launch

/** Accepts (kind 0) or rejects (kind 1) the pending request of a row of the requests list. */
class PendingRequestClickListener(
    private val adapter: MultiViewAdapter,
    private val user: WatchUser,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // With no listener attached, the tap does nothing.
        val listener = adapter.extra as DispatchingHandler? ?: return
        val viewModel = (listener.delegate as WatchUserListFragment).viewModel
        viewModel.loadState.value = WatchLoadState.LOADING
        viewModel.viewModelScope.launch(block = viewModel.handleRequestBlock(user, kind == 0))
    }
}
