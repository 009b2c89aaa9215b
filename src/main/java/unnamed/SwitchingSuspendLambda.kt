/*
 * Implements FlowCollector once and picks what emit does by caseId, with the untyped slots first
 * and second cast differently in each case. Most cases act as one stage of a flow operator: they
 * transform, filter or inspect the incoming value, then emit to the downstream collector held in
 * first. Case 0 instead writes the chat group to an AppDatabase, and the fallback case passes the
 * value to a ValueHandler. A slot or value of the wrong type fails with ClassCastException at its
 * cast. The file-level suppression lets the internal AbortFlowException be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.parse.ParseUser
import com.obvivel.momo.chat.data.remote.model.ChatGroup
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import timber.log.Timber

class SwitchingSuspendLambda(
    val caseId: Int,
    val first: Any?,
    val second: Any?
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {

        when (caseId) {

            0 -> {
                val chatGroup = value as ChatGroup
                chatGroup.objectId
                Timber.v(null as String?)

                (this.first as AppDatabase).handleChatGroup(
                    chatGroup,
                    this.second as ParseUser
                )
            }

            1 -> {
                val observedWearer = this.second as Wearer
                val watchUsers = value as List<WatchUser>

                // Pairs the wearer fixed in second with each list of watch users that arrives, so
                // downstream always receives both together.
                val resultPair =
                    Pair(
                        observedWearer,
                        watchUsers
                    )

                (this.first as FlowCollector<Any?>)
                    .emit(resultPair)
            }

            2 -> {
                // forward values while the predicate holds, otherwise stop the collection
                val input =
                    (this.first as FlowCollectorInput)
                        .invoke(value)

                if (input) {
                    (this.second as FlowCollector<Any?>)
                        .emit(value)
                } else {
                    // Passing this collector as the owner lets the operator that installed it
                    // recognise its own abort and end collection quietly. The first value that
                    // fails the predicate is not forwarded.
                    throw AbortFlowException(this)
                }
            }

            // The side effect in second completes before the unchanged value is forwarded, so an
            // exception from it stops that emit.
            3 -> {
                (this.second as suspend (Any?) -> Any?)
                    .invoke(value)

                (this.first as FlowCollector<Any?>)
                    .emit(value)
            }

            4 -> {
                // forward the first TargetItem of the received items, if there is one
                val input =
                    (value as FlowReceiver)
                        .items
                        .firstOrNull { it is TargetItem }
                        as? TargetItem
                        ?: return

                (this.first as FlowCollector<Any?>)
                    .emit(input)
            }

            5 -> {
                val wearer = value as Wearer

                val user =
                    (this.second as FlowValue)
                        .watchUsers
                        .find {
                            // Matches a watch user by comparing its watch's objectId with the
                            // wearer's objectId; find keeps the first match.
                            it.watch.objectId == wearer.objectId
                        }

                // hide the location when the user has no location permission for this watch
                if (user != null) {
                    // Only an explicit false clears the location; a null permission object or a
                    // null location flag leaves it as it is.
                    if (user.userPermission?.location == false) {
                        wearer.lastKnownLocation = null
                    }
                }

                (this.first as FlowCollector<Any?>)
                    .emit(wearer)
            }

            else -> {
                (this.first as ValueHandler)
                    .handle(
                        this.second as HandlerContext,
                        value as HandledValue
                    )
            }
        }
    }
}
