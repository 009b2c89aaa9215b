package unnamed

import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.CoroutineScope

/** Saves whether the watch's dial pad is enabled, for the dial pad screen. */
class SaveDialPadJob(
    private val viewModel: ScopedWatchSettingsViewModel,
    private val wearer: Wearer,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveDialPadMode(wearer, enabled)
    }
}
