/*
 * Turns parsed package entries into PackageInfo items for display. It keeps the packages with the
 * filtered prefix and fetches their store entries from the repository. Each package is then paired
 * with an entry matched by package name and locale. The outcome is posted to packageInfoResult as
 * a Resource: LOAD_SUCCESS with the list, or LOAD_ERROR with no data.
 */
package unnamed

import com.obvivel.momo.watchinfo.model.PackageInfo
import com.obvivel.momo.watchinfo.model.database.StoreInfo
import com.obvivel.momo.watchinfo.model.database.StoreInfoRepository
import com.obvivel.momo.watchinfo.model.database.WatchStatusRepository
import com.obvivel.momo.watchinfo.model.jsonparse.JsonPackageInfo
import com.obvivel.momo.watchinfo.model.jsonparse.WatchInfoParser
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

class PackageInfoViewModel(
    val dispatcher: CoroutineDispatcher,
    val watchStatusRepository: WatchStatusRepository?,
    val storeInfoRepository: StoreInfoRepository?,
    val watchInfoParser: WatchInfoParser?
): ViewModel(){

    val loadingState = MutableLiveData<Any>()
    val packageInfoResult = MutableLiveData<Resource<List<PackageInfo>>>()

    fun loadPackageInfos(list: List<JsonPackageInfo>, country: String?) {
        val result = packageInfoResult
        // Only packages whose name starts with "com.obvivel" are looked up and returned.
        val ourApps = list.filter { packInfo -> packInfo.packageName.startsWith("com.obvivel") }
        // Assigned only inside runCatching, so onSuccess reads it only after the assignment has
        // succeeded.
        lateinit var appsStoreInfo: List<StoreInfo>
        runCatching {
            // A null repository or any exception from the lookup lands in onFailure and ends as
            // LOAD_ERROR.
            appsStoreInfo = storeInfoRepository!!.findAppsInfoInStore(ourApps, country, "en")
        }.onSuccess {
            // store info in the requested locale, falling back to English
            val listStoreInfo = ourApps.map {
                // Example: only "en" entries exist and country is "fr": the first lookup misses
                // and the English entry is used; with neither, the pair's second is null.
                Pair(it, findStoreInfo(appsStoreInfo,it.packageName,country) ?: findStoreInfo(appsStoreInfo,it.packageName,"en"))
            }
            // Without store info the name falls back to the package name and the image URL is
            // null.
            val finalList = listStoreInfo.map {
                PackageInfo(
                    it.first.packageName,
                    it.second?.name ?: it.first.packageName,
                    it.first.lastUpdateTime,
                    it.first.versionName,
                    it.second?.image?.url)
            }
            // The result is posted, so this may run off the main thread; observers get the list
            // once the main thread delivers it.
            result.postValue(Resource(OperationState.LOAD_SUCCESS, finalList, null))
        }.onFailure {
            Timber.d(null as String?)
            result.postValue(Resource(OperationState.LOAD_ERROR, null, null))
        }
    }

    /**
     * A linear scan that returns the first entry whose package name and locale both equal the
     * arguments. Kotlin's == compares strings by content, and a null locale matches only entries
     * whose locale is null.
     */
    fun findStoreInfo(containers: List<StoreInfo>, appId: String?, locale: String?): StoreInfo? {
        containers.forEach {
            if (it.packageName == appId && it.locale == locale) {
                return it
            }
        }
        return null

    }
}
