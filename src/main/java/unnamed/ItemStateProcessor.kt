package unnamed

class ItemStateProcessor(
    private val inputStates: Array<ItemState>,
    private val itemProcessor: ItemProcessor,
    private val itemCollector: ItemCollector
) {

    suspend fun process() {
        // The index passed to handlers is the position in inputStates; NotPresent entries are
        // skipped but still count.
        for ((i, item) in inputStates.withIndex()) {
            when (item) {
                ItemState.NotPresent -> {
                }
                ItemState.Removed -> {
                    itemProcessor.handleRemoved(itemCollector, i)
                }
                ItemState.Added -> {
                    itemProcessor.handleAdded(itemCollector, i)
                }
            }
        }
    }
}
