/*
 * Runs one ChatSyncer sync chosen by kind: 0 for messages, 1 for groups, any other value for
 * syncAll.
 */
package unnamed

class ScheduledSyncTask(
    private val syncer: ChatSyncer,
    private val kind: Int
) {
    suspend fun run() {
        when (kind) {
            0 -> syncer.syncMessages()
            1 -> syncer.syncGroups()
            else -> syncer.syncAll()
        }
    }
}
