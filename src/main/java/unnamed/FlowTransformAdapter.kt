/*
 * Forwards values to delegate according to arity: at 0 only xm0 values pass and all others are
 * dropped. Otherwise every value is cast to ut4, which fails for any other value. An x14 throws
 * its b, a wu0 emits its b, and fn1 or ta5 raise an error.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowTransformAdapter(
    val delegate: FlowCollector<Any?>,
    val arity: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (arity) {
            0 -> if (value is xm0) {
                delegate.emit(value)
            }

            else -> {
                val state = (value as ut4)
                when (state) {
                    is x14 -> throw state.b
                    is wu0 -> delegate.emit(state.b)
                    is fn1, is ta5 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
        }
    }
}
