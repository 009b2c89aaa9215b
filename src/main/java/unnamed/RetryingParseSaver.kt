/*
 * Creates an UpgradePopupTracking Parse object and saves it. It tries up to three times, waiting 1
 * second and then 2 seconds between tries, and rethrows the last error if every try fails.
 */
package unnamed

import com.parse.ParseObject
import com.parse.ParseUser
import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.model.SubscriptionPlan
import com.obvivel.momo.sim.model.UpgradePopupTracking
import com.parse.coroutines.suspendSave
import kotlin.math.pow
import timber.log.Timber

class RetryingParseSaver {

    /** Records one showing of the upgrade popup for this user, subscription and offered plan. */
    suspend fun save(user: ParseUser, subscription: Subscription, plan: SubscriptionPlan): UpgradePopupTracking {
        val tracking = UpgradePopupTracking()
        tracking.user = user
        tracking.put("subscription", subscription)
        tracking.put("plan", plan)
        // The cast holds because saveWithRetry returns the same object it was given.
        return saveWithRetry(tracking, "UpgradePopupTracking", 0) as UpgradePopupTracking
    }

    suspend fun saveWithRetry(
        parseObject: ParseObject,
        className: String,
        retryAttempt: Int
    ): ParseObject {
        return try {
            parseObject.suspendSave()
            Timber.w(null as String?)
            parseObject
        } catch (exception: Exception) {
            val currentAttempt = retryAttempt + 1
            Timber.v(null as String?)
            Timber.e(exception, "UpgradePopupRepository: Error saving $className attempt=$currentAttempt")
            
            // retryAttempt 2 is the third try, so its failure is rethrown instead of retried.
            if (retryAttempt >= 2) { // Max 3 attempts (0, 1, 2)
                Timber.wtf(null as String?)
                throw exception
            }
            
            // The wait doubles from 1 second: attempt 0 waits 1000 ms and attempt 1 waits 2000 ms.
            val delaySeconds = 1.0 * 2.0.pow(retryAttempt)
            kotlinx.coroutines.delay((delaySeconds * 1000).toLong())
            saveWithRetry(parseObject, className, currentAttempt)
        }
    }
}
