package unnamed

import com.obvivel.momo.models.Wearer

class KidDetailsSaver(
    private val viewModel: AddWatchViewModel,
    private val fields: LinkedHashMap<String, Any?>,
    private val isNewKid: Boolean,
) {
    suspend fun saveKidDetails() {
        viewModel.photoState.value = ScreenState.KID_DETAILS_SAVING
        // Both flags are read before saving and are reported for success and failure alike.
        val hasPhone = fields.containsKey("phone")
        val hasBirthday = fields.containsKey("birthday")
        // Without a wearer nothing is saved or tracked, and the state stays KID_DETAILS_SAVING.
        val wearer: Wearer = viewModel.wearerState.value ?: return
        runCatching { viewModel.dispatcherHolder.save(wearer, fields) }
            .onFailure {
                logger.trace { "Failed to save kid details" }
                crashReporter.log("Failed to save kid details")
                crashReporter.recordException(it)
                viewModel.trackKidProfileResult("error", isNewKid, hasPhone, hasBirthday, it::class.simpleName)
                viewModel.photoState.value = ScreenState.ERROR_LOADING
            }
            .onSuccess {
                logger.info { "Successfully saved kid details" }
                crashReporter.log("Successfully saved kid details")
                viewModel.trackKidProfileResult("success", isNewKid, hasPhone, hasBirthday, errorType = null)
                viewModel.photoState.value = ScreenState.KID_DETAILS_SUCCESS
            }
    }
}
