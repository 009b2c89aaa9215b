package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvivel.momo.installedapp.model.InstalledApp
import com.obvivel.momo.models.Wearer
import com.parse.ParseQuery
import com.parse.coroutines.suspendFind
import com.parse.coroutines.suspendSave
import kotlinx.coroutines.launch

/**
 * The installed-app screens of one watch: the apps installed on it, the app picked from the list,
 * and the saves of that app's allowed flag and daily minutes limit.
 */
class InstalledAppViewModel : ViewModel() {

    lateinit var wearer: Wearer

    /** The language of the last load; pull-to-refresh loads again with it. */
    var language: String = ""

    @JvmField
    var selectedPackageName: String? = null

    val appsState = MutableLiveData<LoadResult<List<InstalledApp>>>()

    /** The result of the last save of an app. */
    val historyState = MutableLiveData<LoadResult<InstalledApp>>()

    /** The picked app; no data when no listed app has the selected package name. */
    val detail = MutableLiveData<LoadResult<AppDetailState>>()

    fun loadInstalledApps(language: String) {
        this.language = language
        appsState.value = LoadResult(OperationState.LOADING)
        viewModelScope.launch {
            appsState.value = try {
                val apps = ParseQuery.getQuery(InstalledApp::class.java)
                    .whereEqualTo("watch", wearer)
                    .orderByAscending("appName")
                    .suspendFind()
                LoadResult(OperationState.LOAD_SUCCESS, apps)
            } catch (e: Exception) {
                LoadResult(OperationState.LOAD_ERROR, null, e)
            }
            update()
        }
    }

    /** Shows the app of the selected package name from the given list as the detail. */
    @JvmOverloads
    fun update(apps: List<InstalledApp>? = appsState.value?.data) {
        val app = apps?.firstOrNull { it.packageName == selectedPackageName }
        detail.value = if (app == null) LoadResult(OperationState.LOAD_ERROR)
        else LoadResult(OperationState.LOAD_SUCCESS, AppDetailState(app.appName, null, app.allowed, app.dailyMinutesLimit ?: 0))
    }

    fun setAllowed(allowed: Boolean) = save { it.allowed = allowed }

    fun setLimit(limit: Int) = save { it.dailyMinutesLimit = limit }

    private fun save(change: (InstalledApp) -> Unit) {
        val app = appsState.value?.data?.firstOrNull { it.packageName == selectedPackageName } ?: return
        change(app)
        update()
        historyState.value = LoadResult(OperationState.UPDATING, app)
        viewModelScope.launch {
            historyState.value = try {
                app.suspendSave()
                LoadResult(OperationState.UPDATING_SUCCESS, app)
            } catch (e: Exception) {
                LoadResult(OperationState.UPDATING_ERROR, app, e)
            }
        }
    }
}
