/*
 * Stamps an UpgradePopupTracking with the current time and saves it through the plan view model's
 * tracking repository. Kind 0 records the popup closing, and any other kind records a
 * call-to-action click, each under its own save label.
 */
package unnamed

import com.obvivel.momo.sim.model.UpgradePopupTracking
import java.util.Date

class UpgradeTrackingSaveAction(
    private val planViewModel: UpgradePlanViewModel,
    private val kind: Int
) {
    suspend operator fun invoke(tracking: UpgradePopupTracking): Any? {
        val store = planViewModel.trackingRepository
        return when (kind) {
            0 -> {
                tracking.popupClosedAt = Date()
                store.saveWithRetry(tracking, "UpgradePopupTracking.closed", 0)
            }
            else -> {
                tracking.ctaClickedAt = Date()
                store.saveWithRetry(tracking, "UpgradePopupTracking.cta", 0)
            }
        }
    }
}
