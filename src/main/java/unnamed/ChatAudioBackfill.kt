/*
 * Two suspend functions fill in missing audio metadata for group messages. Each keeps only the
 * messages that have an audio URL but lack the value, computes it one message at a time, and sends
 * all results to zb.chatRepository in a single batch call. A file from AudioFileCache is used when
 * there is one; otherwise the value is found by URL through zb. Only the waveform path shares
 * state across calls: it adds URLs that gave no waveform to zb.pendingSet and skips them later. An
 * exception anywhere before the batch call discards every result collected so far.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * Audio duration and waveform backfill for group messages.
 */
object ChatAudioBackfill {

    /**
     * Fills in missing durations of group audio messages, read from a local copy when one exists,
     * otherwise looked up or fetched by URL.
     */
    suspend fun backfillDurations(list: List<GroupMessageEntity>, zb: ChatViewModel2) {
        try {
            val audioMessages = list.filter { it.audioUrl != null && it.duration == null }
            if (audioMessages.isEmpty()) return

            val updates = mutableListOf<StringLongPair>()
            for (m in audioMessages) {
                val url = m.audioUrl ?: continue
                val cachePath = AudioFileCache.localPathFor(url)
                val duration = if (cachePath != null) {
                    Logger4.readDuration(cachePath)
                } else {
                    // The fetch runs only when lookupDuration returns null for this URL.
                    zb.analytics.lookupDuration(url) ?: zb.analytics.fetchDuration(url)
                }
                // A message with no duration is not remembered, so a later call tries it again.
                if (duration != null) {
                    updates.add(StringLongPair(m.id, duration))
                }
            }
            if (updates.isNotEmpty()) {
                zb.chatRepository.updateAudioDurations(updates)
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates and is not logged as a backfill error
            // by the catch below.
            throw e
        } catch (e: Exception) {
            ErrorLogger.logError(
                LoggerHolder.logger,
                arrayOf(),
                "UnifiedChatViewModel: Error backfilling group audio durations",
                e
            )
        }
    }

    /**
     * Fills in missing waveforms of group audio messages; URLs that yield no waveform are
     * remembered so they are not tried again.
     */
    suspend fun backfillWaveforms(list: List<GroupMessageEntity>, zb: ChatViewModel2) {
        try {
            // URLs already in pendingSet are filtered out here, before any file or network work.
            val messagesNeedingWaveform = list.filter { m ->
                m.audioUrl != null && m.waveform == null && !zb.pendingSet.contains(m.audioUrl)
            }

            if (messagesNeedingWaveform.isEmpty()) return

            Logger2.logWarning(arrayOf())

            val waveformUpdates = mutableListOf<WaveformEntry>()

            for (m in messagesNeedingWaveform) {
                val url = m.audioUrl ?: continue
                val cachePath = AudioFileCache.localPathFor(url)
                val waveform = if (cachePath != null) {
                    CoroutineLauncher.withContext(
                        DispatcherHolder.defaultOptions,
                        WaveformExtractor(zb.messageService, cachePath, 64, null)
                    )
                } else {
                    // Both branches pass 64, so each source is asked for a waveform with the same
                    // argument.
                    zb.messageService.waveformFromUrl(url, 64)
                }

                if (waveform != null) {
                    waveformUpdates.add(
                        WaveformEntry(m.id, AudioUtils.toList(waveform))
                    )
                } else {
                    // Later calls skip this URL for as long as pendingSet holds it.
                    zb.pendingSet.add(url)
                }
            }

            if (waveformUpdates.isNotEmpty()) {
                zb.chatRepository.updateAudioWaveforms(waveformUpdates)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorLogger.logError(
                LoggerHolder.logger,
                arrayOf(),
                "UnifiedChatViewModel: Error backfilling group audio waveforms",
                e
            )
        }
    }
}
