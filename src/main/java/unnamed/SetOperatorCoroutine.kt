/*
 * Two coroutines push a user change and report failures. One sets a watch's mobile network
 * operator through the fragment's dispatcher in lifecycleScope. The other saves a watch user's
 * permission in viewModelScope and updates LiveData state. Both log errors to Crashlytics, but
 * only the view-model path reports them to the UI, through ERROR_UPDATE.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator
import com.obvivel.momo.linkwatch.ui.fragments.OtherCompaniesFragment
import com.obvivel.momo.models.WatchUser
import kotlinx.coroutines.launch
import timber.log.Timber

fun OtherCompaniesFragment.setWatchMobileNetworkOperator(watchId: String, mobileNetworkOperator: MobileNetworkOperator, status: Boolean) {
    lifecycleScope.launch {
        try {
            // The launch is tied to the fragment's lifecycle, so this call is cancelled once that
            // lifecycle is destroyed.
            dispatcher.setOperator(watchId, mobileNetworkOperator, status, false)
        } catch (t: Throwable) {
            Timber.wtf(t)

            FirebaseCrashlytics.getInstance().log("Error: setWatchMobileNetworkOperator")
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
}

fun UserPermissionViewModel.loadRequests(wearUser: WatchUser, status: Boolean, allRequests: MutableList<WatchUser>) {
    // loadState is captured before launching, so the coroutine writes to that same LiveData
    // instance.
    val result = loadState
    viewModelScope.launch {
        runCatching {
            permissionChecker.setPermissionAndSave(wearUser, status)
        }.onSuccess {
            // The caller's list is published only after the permission is saved. On failure,
            // watchUsers keeps its previous value.
            watchUsers.value = allRequests
            result.value = WatchLoadState.LOADING_SUCCESS

        }.onFailure { t ->
            result.value = WatchLoadState.ERROR_UPDATE

            FirebaseCrashlytics.getInstance().log("Error on loading requests")
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
}
