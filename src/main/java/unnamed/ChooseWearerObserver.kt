/*
 * Applies observed values to the choose-watch screen by kind. Kind 0 takes a possibly null list of
 * watches for the adapter. Any other kind takes the chosen watch or null.
 */
package unnamed

import android.view.View
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.sim.ui.fragments.newsubscription.NewSubscriptionChooseWearerFragment

/** The choose-watch screen's observers: kind 0 the watches to list, 1 the watch chosen. */
class ChooseWearerObserver(private val fragment: NewSubscriptionChooseWearerFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val wearers = value as List<Wearer>?
                fragment.adapter?.submitList(wearers.orEmpty())
                // A null list is submitted as empty, and a null or empty list hides the list view.
                fragment.binding.chooseWatchRecyclerView.visibility = if (wearers.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            else -> {
                val wearer = value as Wearer?
                fragment.adapter?.selectedId = wearer?.objectId
                fragment.binding.chooseWatchButtonNext.isEnabled = wearer != null
            }
        }
    }
}
