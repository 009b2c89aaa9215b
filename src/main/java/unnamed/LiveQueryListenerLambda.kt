package unnamed

import com.parse.ParseQuery
import com.parse.livequery.ParseLiveQueryClient
import com.parse.livequery.SubscriptionHandling
import com.obvivel.momo.chat.data.remote.model.ChatGroup

//region Extras
class LiveQueryListenerLambda(
    val dataSource: GroupNetworkDataSource,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2 {
    var label = 0

    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation): Continuation {
        val lambda = LiveQueryListenerLambda(dataSource, completion)
        // Keeps the ProducerScope so that invokeSuspend can read it.
        lambda.scope = value
        return lambda
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return (create(first as ProducerScope, second as Continuation) as LiveQueryListenerLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val outer = dataSource
        val scope = this.scope as ProducerScope

        when (this.label) {
            // Label 0 is the first run. Label 1 means awaitClose has finished and the producer is
            // done.
            0 -> ResultKt.throwOnFailure(result)

            1 -> {
                ResultKt.throwOnFailure(result)

                return Unit
            }

            else -> {
                CoroutineStateError.throwIllegalState("call to 'resume' before 'invoke' with coroutine")

                return null
            }
        }

        LoggerHolder.logger.logDebug()

        val queryRef = ObjectRef()

        try {
            // The client is created and its listener registered only once; later runs reuse the
            // stored client.
            if (outer.liveQueryClient != null) {
                LoggerHolder.logger.logDebug()
            } else {
                LoggerHolder.logger.logTrace()

                val client = ParseLiveQueryClient.Factory.getClient()
                val listener = LiveQueryCallbacks(outer, 2)

                client.registerListener(listener)

                outer.liveQueryClient = client
            }

            val queryInstance = ParseQuery.getQuery(ChatGroup::class.java)

            // The query is stored before subscribing, so the close action can reach it even if
            // subscribing throws.
            queryRef.element = queryInstance

            val client = outer.liveQueryClient ?: run {
                LoggerHolder.logger.logWarning()

                // This return skips awaitClose, so the close action never runs on this path.
                return Unit
            }

            client.subscribe(queryInstance).handleEvent(
                SubscriptionHandling.Event.UPDATE,
                ActionDispatcher(19, outer, scope)
            )
        } catch (e: Exception) {
            // Errors are logged but not rethrown; the producer still waits for close below.
            ErrorLogger.logError(LoggerHolder.logger, arrayOf<Any?>(), "GroupNetworkDataSource: Error in listenLiveQuery", e)
        }

        val closeAction = DeferredAction(7, queryRef, outer)

        // The field is cleared before suspending; the local copy is still passed to awaitClose.
        this.scope = null

        this.label = 1

        // Suspends until the producer is closed, then runs the close action
        val outcome = ProduceKt.awaitClose(scope, closeAction, this)

        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (outcome === suspended) {
            return suspended
        }

        return Unit
    }
}
//endregion
