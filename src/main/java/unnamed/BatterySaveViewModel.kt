package unnamed

import androidx.lifecycle.MutableLiveData
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.watchsettings.model.WatchSettings
import kotlinx.coroutines.CoroutineScope

/**
 * The battery saving screen's state: the watch's settings once loaded, and in updateState the
 * switch's value with how its load or save went.
 */
class BatterySaveViewModel(@JvmField val coroutineContext: CoroutineScope) : WatchSettingsViewModel() {

    lateinit var wearer: Wearer
    lateinit var settings: WatchSettings

    @JvmField
    val updateState = MutableLiveData<LoadResult<Boolean>>()

    override suspend fun onWatchLoaded(wearer: Wearer) {
        this.wearer = wearer
        settings = wearer.settings
        updateState.postValue(LoadResult(OperationState.LOAD_SUCCESS, settings.batterySaveEnabled))
    }
}
