/*
 * Reconnects the live-query client only while holding the repository's mutex.
 */
package unnamed

import com.parse.livequery.ParseLiveQueryClient
import kotlinx.coroutines.sync.withLock

internal suspend fun ContactRepository.reconnect(client: ParseLiveQueryClient) {
    mutex.withLock {
        client.reconnect()
    }
}
