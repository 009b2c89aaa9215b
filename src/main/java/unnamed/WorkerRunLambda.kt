/*
 * Holds two coroutine bodies chosen by builder, each bound to a CoroutineWorker. Builder 1 calls
 * the worker's c with itself as the continuation and returns what c returns, which can be the
 * suspension marker. Label 1 is set before that call, so a later resume returns the delivered
 * value. Neither body keeps an argument from create.
 */
package unnamed

import androidx.work.CoroutineWorker

//region Externals
class WorkerRunLambda(
    val worker: CoroutineWorker,
    completion: Continuation?,
    val builder: Int
) : SuspendLambda(2, completion), Function2 {
//endregion

//region Fields
    var label = 0
//endregion

//region Methods
    override fun create(value: Any?, completion: Continuation): Continuation {
        val builder = this.builder
        val worker = this.worker
        return when (builder) {
            // The value argument is ignored; only the worker and the builder are carried into the
            // copy.
            0 -> WorkerRunLambda(worker, completion, 0)

            else -> WorkerRunLambda(worker, completion, 1)
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (this.builder) {
            0 -> {
                (create(first as CoroutineScope, second as Continuation) as WorkerRunLambda).invokeSuspend(Unit)

                // For builder 0, invoke discards the body's return value and always yields Unit.
                Unit
            }

            else -> (create(first as CoroutineScope, second as Continuation) as WorkerRunLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (this.builder) {
            0 -> {
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)

                        this.label = 1

                        CoroutineStateError.throwIllegalState("Not implemented")

                        null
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
            }

            else -> when (this.label) {
                0 -> {
                    ResultKt.throwOnFailure(result)

                    // Set before the call so that resuming after a suspension in c takes the label
                    // 1 branch.
                    this.label = 1

                    this.worker.c(this)
                }

                // Resume path: rethrows a failed result, and otherwise hands back the value c
                // delivered.
                1 -> {
                    ResultKt.throwOnFailure(result)

                    result
                }

                else -> {
                    // Any other label means the coroutine was resumed without having been started.
                    CoroutineStateError.throwIllegalState("call to 'resume' before 'invoke' with coroutine")

                    null
                }
            }
        }
    }
//endregion
}
