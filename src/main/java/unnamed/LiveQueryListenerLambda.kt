/*
 * Runs as the body of a producer coroutine that keeps the data source subscribed to live updates
 * of ChatGroup objects. On its first run it creates a live query client and registers a listener
 * only when the data source has none. It then subscribes to a ChatGroup query and routes UPDATE
 * events to a dispatcher bound to the producer scope. After that it suspends in awaitClose until
 * the producer is closed, and then runs a deferred action built from the query reference and the
 * data source. Setup errors are logged and close the producer with that error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import com.parse.ParseQuery
import com.parse.livequery.ParseLiveQueryClient
import com.parse.livequery.SubscriptionHandling
import com.obvivel.momo.chat.data.remote.model.ChatGroup
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

//region Extras
class LiveQueryListenerLambda(
    val dataSource: GroupNetworkDataSource,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    /**
     * Holds the ProducerScope given to create; it is cleared before suspending because the local
     * copy is captured by the awaitClose block.
     */
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val lambda = LiveQueryListenerLambda(dataSource, completion as Continuation<Any?>)
        lambda.scope = value
        return lambda
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return (create(first as ProducerScope<*>, second as Continuation<*>) as LiveQueryListenerLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val outer = dataSource
        val scope: ProducerScope<Any?>

        when (this.label) {
            0 -> {
                result.getOrThrow()
                @Suppress("UNCHECKED_CAST")
                scope = this.scope as ProducerScope<Any?>
            }

            // Label 1 is reached only after awaitClose finishes, so there is nothing left to do.
            1 -> {
                result.getOrThrow()

                return Unit
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        Timber.d(null as String?)

        // A Ref lets the close action read the query created inside the try; it stays null if
        // setup throws before the assignment.
        val queryRef = Ref.ObjectRef<ParseQuery<ChatGroup>>()

        try {
            // The existing client is reused, so the listener is registered once per created
            // client, not once per collection.
            if (outer.liveQueryClient != null) {
                Timber.d(null as String?)
            } else {
                Timber.v(null as String?)

                val client = ParseLiveQueryClient.Factory.getClient()
                val listener = LiveQueryCallbacks(outer, 2)

                client.registerListener(listener)

                outer.liveQueryClient = client
            }

            val queryInstance = ParseQuery.getQuery(ChatGroup::class.java)

            queryRef.element = queryInstance

            // Without a client, the method returns without subscribing and without waiting for the
            // producer to close.
            val client = outer.liveQueryClient ?: run {
                Timber.w(null as String?)

                return Unit
            }

            client.subscribe(queryInstance).handleEvent(
                SubscriptionHandling.Event.UPDATE,
                ActionDispatcher(19, outer, scope) as SubscriptionHandling.HandleEventCallback<ChatGroup>
            )
        } catch (e: Exception) {
            // Errors are logged and close the producer, so the collector gets them.
            Timber.e(e, "GroupNetworkDataSource: Error in listenLiveQuery")
            scope.close(e)
        }

        // Built after the try so the close action is set up whether or not the subscription
        // succeeded.
        val closeAction = DeferredAction(7, queryRef, outer)

        this.scope = null

        // Set before starting awaitClose so that a later resume lands in the branch that returns
        // Unit.
        this.label = 1

        // Suspends until the producer is closed, then runs the close action
        val outcome = suspend { scope.awaitClose(closeAction) }.startCoroutineUninterceptedOrReturn(this)

        val suspended = COROUTINE_SUSPENDED
        if (outcome === suspended) {
            return suspended
        }

        return Unit
    }
}
//endregion
