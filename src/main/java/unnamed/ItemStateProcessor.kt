/*
 * Goes through the input states in array order and passes the index of each Removed or Added
 * entry, with the shared collector, to the matching item processor handler.
 */
package unnamed

class ItemStateProcessor(
    private val inputStates: Array<InputState>,
    private val itemProcessor: ItemProcessor,
    private val itemCollector: ItemCollector
) {

    enum class InputState { NotPresent, Removed, Added }

    suspend fun process() {
        for ((i, item) in inputStates.withIndex()) {
            when (item) {
                // NotPresent entries make no call, but the index still advances.
                InputState.NotPresent -> {
                }
                InputState.Removed -> {
                    itemProcessor.handleRemoved(itemCollector, i)
                }
                InputState.Added -> {
                    itemProcessor.handleAdded(itemCollector, i)
                }
            }
        }
    }
}
