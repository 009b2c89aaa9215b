/*
 * observeData suspends while it collects dataStore.data into cachedData; awaitData returns
 * firstValue of the same flow.
 */
package unnamed

suspend fun ObserveDataOwner.observeData() {
    val data = dataStore.data
    data.collect(AtomicReferenceCollector(cachedData))
}

suspend fun ObserveDataOwner.awaitData(): Any? {
    val data = dataStore.data
    return firstValue(data)
}
