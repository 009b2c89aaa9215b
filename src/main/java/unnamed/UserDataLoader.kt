/*
 * A coroutine body whose kind chooses one of two loads for the given user. Kind 0 runs one Parse
 * query for the user's subscriptions and posts the list to the view model's subscriptions
 * LiveData. Any other kind fetches the user's WatchUser links and opens Live Query subscriptions
 * on the linked watches and permissions. Each update event launches an AppSuspendLambda on the
 * main dispatcher. The subscriptions are dropped when the view model scope's job completes.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.watchrequests.model.UserPermission
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.coroutines.suspendFind
import com.parse.livequery.ParseLiveQueryClient
import com.parse.livequery.SubscriptionHandling
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import timber.log.Timber

/**
 * Loads what belongs to the signed-in user on the main screen: kind 0 the SIM subscriptions, kind 1
 * live updates of their watches and of their permissions on them.
 */
class UserDataLoader(
    private val viewModel: FlowValue,
    private val user: ParseUser,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> try {
                // The inner query matches SubscriptionsUserInfo rows of this user. The outer query
                // keeps subscriptions whose subscriber is one of those rows, and its include calls
                // return the related sim, provider, plan and payment objects already fetched.
                val subscriber = ParseQuery.getQuery<ParseObject>("SubscriptionsUserInfo").whereEqualTo("user", user)
                val subscriptions = ParseQuery.getQuery(Subscription::class.java)
                    .whereMatchesQuery("subscriber", subscriber)
                    .include("subscriber")
                    .include("sim")
                    .include("sim.mnoProvider")
                    .include("plan")
                    .include("paymentProvider")
                    .suspendFind()
                viewModel.subscriptions.postValue(subscriptions)
            } catch (e: Exception) {
                // A failure is logged and sent to Crashlytics, and nothing is posted, so observers
                // keep the previous list.
                Timber.e(e, "MainViewModel: Error loading subscriptions")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            else -> {
                val watchUsers = ParseQuery.getQuery(WatchUser::class.java).whereEqualTo("user", user).suspendFind()
                val client = ParseLiveQueryClient.Factory.getClient()
                // Links without a watch or without a permission are skipped, so the two id lists
                // can differ in length.
                val watchIds = watchUsers.mapNotNull { it.watch?.objectId }
                val permissionIds = watchUsers.mapNotNull { it.userPermission?.objectId }
                val wearerQuery = ParseQuery.getQuery(Wearer::class.java).whereContainedIn("objectId", watchIds)
                val permissionQuery = ParseQuery.getQuery(UserPermission::class.java).whereContainedIn("objectId", permissionIds)
                // The hook unsubscribes the same query instances that are subscribed below. It
                // runs when the view model scope's job completes, which happens when the view
                // model is cleared.
                viewModel.viewModelScope.coroutineContext[Job]?.invokeOnCompletion {
                    client.unsubscribe(wearerQuery)
                    client.unsubscribe(permissionQuery)
                }
                // Each change is applied to the loaded entries on the main thread.
                client.subscribe(wearerQuery)
                    .handleEvent(SubscriptionHandling.Event.UPDATE) { _, wearer ->
                        viewModel.viewModelScope.launch(Dispatchers.Main, block = AppSuspendLambda(viewModel, wearer, null, 14) as suspend CoroutineScope.() -> Unit)
                    }
                // Watch updates launch with kind 14 and permission updates with kind 13. Only
                // UPDATE events are handled here.
                client.subscribe(permissionQuery)
                    .handleEvent(SubscriptionHandling.Event.UPDATE) { _, permission ->
                        viewModel.viewModelScope.launch(Dispatchers.Main, block = AppSuspendLambda(viewModel, permission, null, 13) as suspend CoroutineScope.() -> Unit)
                    }
            }
        }
    }
}
