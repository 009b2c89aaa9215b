package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvivel.momo.lingo.ui.LingoProgressActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/** The lingo progress screen of one wearer: its plan and records, and the tab shown. */
class LingoProgressViewModel : ViewModel() {

    private val repository = LingoProgressRepository()

    @JvmField
    val progress = MutableLiveData<LoadResult<PlanData>>()

    @JvmField
    val selectedTab = MutableLiveData(LingoProgressActivity.DEFAULT_TAB)

    /** Loads the progress again; the loading row shows only while nothing has been loaded yet. */
    fun refresh(objectId: String) {
        if (progress.value?.status != OperationState.LOAD_SUCCESS) progress.value = LoadResult(OperationState.LOADING)
        viewModelScope.launch {
            progress.value = try {
                LoadResult(OperationState.LOAD_SUCCESS, repository.load(objectId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().apply {
                    log("LingoProgressViewModel: refresh failed")
                    recordException(e)
                }
                LoadResult(OperationState.LOAD_ERROR, null, e)
            }
        }
    }

    fun selectTab(tab: Int) {
        if (selectedTab.value != tab) selectedTab.value = tab
    }
}
