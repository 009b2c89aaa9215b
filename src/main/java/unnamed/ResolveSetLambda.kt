/*
 * Holds two coroutine bodies in one class, and the builder value picks which one runs. Builder 1
 * takes a TransactionRunner and asks whether a transaction is already open; if one is, it returns
 * EmptySetResult. Otherwise it runs a builder-0 instance inside an IMMEDIATE transaction and
 * returns the resulting Set. An SQLException in either the transaction call or its result also
 * gives EmptySetResult. Builder 0 takes an ItemCollector and returns whatever
 * ItemProcessor.collectItems produces. Builder 1 uses labels 0, 1 and 2 to mark the start, the
 * resume after isInTransaction and the resume after withTransaction.
 */
package unnamed

import android.database.SQLException

//region Extras
class ResolveSetLambda(
    val owner: ItemProcessor,
    completion: Continuation?,
    val builder: Int
) : SuspendLambda(2, completion), Function2 {
//endregion

//region Fields
    var label = 0

    /**
     * The argument given to create: an ItemCollector for builder 0 and a TransactionRunner for
     * builder 1.
     */
    var value: Any? = null
//endregion

//region Methods
    override fun create(input: Any?, completion: Continuation): Continuation {
        val builder = this.builder
        val owner = this.owner
        // The copy keeps the builder, so it runs the same body as the instance it was made from.
        return when (builder) {
            0 -> {
                val lambda = ResolveSetLambda(owner, completion, 0)
                lambda.value = input
                lambda
            }

            else -> {
                val lambda = ResolveSetLambda(owner, completion, 1)
                lambda.value = input
                lambda
            }
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (this.builder) {
            0 -> (create(first as ItemCollector, second as Continuation) as ResolveSetLambda).invokeSuspend(Unit)

            else -> (create(first as TransactionRunner, second as Continuation) as ResolveSetLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val owner = this.owner
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (this.builder) {
            0 -> when (this.label) {
                0 -> {
                    ResultKt.throwOnFailure(result)

                    val collector = this.value as ItemCollector

                    this.label = 1

                    // The result of collectItems is returned directly, including the suspension
                    // marker; label 1 makes a resume return the delivered value.
                    ItemProcessor.collectItems(owner, collector, this)
                }

                1 -> {
                    ResultKt.throwOnFailure(result)

                    result
                }

                else -> {
                    CoroutineStateError.throwIllegalState("call to 'resume' before 'invoke' with coroutine")

                    null
                }
            }

            else -> {
                var outcome = result
                val connection: TransactionRunner

                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(outcome)

                        connection = this.value as TransactionRunner

                        // The runner stays in the field so it can be read again after
                        // isInTransaction resumes at label 1.
                        this.value = connection

                        this.label = 1

                        outcome = connection.isInTransaction(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        connection = this.value as TransactionRunner

                        ResultKt.throwOnFailure(outcome)
                    }

                    // Resume after the transaction: an SQLException carried in the failed result
                    // maps to an empty set instead of propagating.
                    2 -> {
                        try {
                            ResultKt.throwOnFailure(outcome)
                        } catch (e: SQLException) {
                            return EmptySetResult.INSTANCE
                        }

                        return outcome as Set<*>
                    }

                    else -> {
                        CoroutineStateError.throwIllegalState("call to 'resume' before 'invoke' with coroutine")

                        return null
                    }
                }

                // Already inside a transaction: report nothing
                if (outcome as Boolean) {
                    return EmptySetResult.INSTANCE
                }

                try {
                    val mode = TransactionMode.IMMEDIATE
                    // Its invoke calls create with the argument it receives, so this
                    // completion-less instance serves as the factory for the copy that collects
                    // the items.
                    val block = ResolveSetLambda(owner, null, 0)

                    this.value = null

                    // Label 2 sends the resume after withTransaction to the branch that unwraps
                    // the Set.
                    this.label = 2

                    outcome = connection.withTransaction(mode, block, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } catch (e: SQLException) {
                    return EmptySetResult.INSTANCE
                }

                // Reached only when withTransaction returns without suspending.
                outcome as Set<*>
            }
        }
    }
//endregion
}
